// Stands in for the data-transport runtime's clock factories (TimeModule's clock providers) under a made-up name: a provider of an app.timing.Clock.
package transport;

import inject.ValueProvider;

public interface SystemClock extends ValueProvider {
}
