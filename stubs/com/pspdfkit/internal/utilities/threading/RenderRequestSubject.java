// Stands in for the SDK's stream of render requests: requests pushed in are handed to the flowable's subscribers, the
// latest kept when they fall behind.
package com.pspdfkit.internal.utilities.threading;

import io.reactivex.rxjava3.core.f_2;
import io.reactivex.rxjava3.processors.PublishProcessor;
import org.reactivestreams.Subscriber;

public final class RenderRequestSubject<T> {
    private final PublishProcessor<T> requests = PublishProcessor.create();

    public void onNext(T request) { requests.onNext(request); }

    public f_2<T> toFlowable() {
        return new f_2<T>() {
            @Override
            protected void subscribeActual(Subscriber<? super T> subscriber) { requests.onBackpressureLatest().subscribe(subscriber); }
        };
    }
}
