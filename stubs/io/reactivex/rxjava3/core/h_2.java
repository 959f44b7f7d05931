// Stands in for RxJava's emitter-source callback (R8 name h_2): handed the emitter of a new subscriber.
package io.reactivex.rxjava3.core;

import emitters.ProgressEmitter;

public interface h_2 {
    void b(ProgressEmitter emitter);
}
