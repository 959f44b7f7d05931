/*
 * Keeps the dependencies it is built from, a reference to itself, and a provider made once by
 * wrapping an ObjectProvider.
 */
package app.di;

public final class ApplicationComponent implements K8.a_2, K8.e_2, M8.a_2
{
    public final AppComponent dependencies;
    public final N8.c_2 provider;
    public final ApplicationComponent self;
    
    public ApplicationComponent(final AppComponent dependencies) {
        this.self = this;
        this.dependencies = dependencies;
        this.provider = N8.a_2.a(new ObjectProvider());
    }
}
