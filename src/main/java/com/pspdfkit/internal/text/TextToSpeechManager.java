/*
 * Plays text through Android text-to-speech, one session at a time. speak stops and releases any
 * current session, then starts a new TextToSpeechSession held in a static field. The session
 * creates the engine and waits for its asynchronous onInit. It then speaks on the computation
 * scheduler through a Completable that finishes when the utterance's onDone fires, and that
 * completion shuts the engine down. stop releases the current session early from outside.
 */
package com.pspdfkit.internal.text;

import android.annotation.SuppressLint;
import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.R;
import com.pspdfkit.internal.FeatureFlags;
import com.pspdfkit.internal.utilities.StringUtils;
import com.pspdfkit.internal.utilities.threading.DisposablesKt;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * TextToSpeechManager that deals with the android TTS. This is a static class
 * that only keeps a single Text To Speech session running at a time.
 */
public class TextToSpeechManager {

    /**
     * Sessions hold only the application context (see the session constructor), which keeps this
     * static reference from pinning an activity.
     */
    @SuppressLint("StaticFieldLeak")
    private static @Nullable TextToSpeechSession session;

    public static void speak(@NonNull Context context, @NonNull String text) {
        // Stopping first releases the previous engine before a new one is created, so a second
        // call interrupts the first utterance.
        stop();
        if (text != null) {
            session = new TextToSpeechSession(context, text);
        }
    }

    public static void stop() {
        if (session != null) {
            TextToSpeechSession.release(session);
            session = null;
        }
    }

    /**
     * A single Text To Speech session that speaks its text and releases the TTS engine afterwards.
     */
    public static final class TextToSpeechSession implements TextToSpeech.OnInitListener {

        @NonNull
        private final Context appContext;
        @NonNull
        private final TextToSpeech tts;
        @NonNull
        private final String text;

        @Nullable
        private Disposable pendingSubscription;

        public TextToSpeechSession(@NonNull Context context, @NonNull String text) {
            // The application context outlives any activity, so the static session cannot keep one
            // alive.
            this.appContext = context.getApplicationContext();
            // Initialization is asynchronous; speaking starts only once the engine calls onInit on
            // this listener.
            this.tts = new TextToSpeech(appContext, this);
            this.text = StringUtils.normalizeText(text);
        }

        public static void release(@NonNull TextToSpeechSession session) {
            session.shutdown();
        }

        @Override
        public void onInit(int status) {
            if (status == TextToSpeech.ERROR) {
                // When TTS is not available.
                Toast.makeText(appContext, R.string.pspdf__tts_not_available, Toast.LENGTH_SHORT).show();
            } else {
                // The disposable is stored so shutdown can cancel it, and the completion callback
                // runs shutdown once onDone signals the end of the utterance.
                pendingSubscription = Completable.create(this::speakText)
                        .subscribeOn(FeatureFlags.getSchedulerProvider().getComputationScheduler())
                        .subscribe(this::shutdown);
            }
        }

        // Completes the emitter once the utterance has been spoken.
        private void speakText(@NonNull CompletableEmitter emitter) {
            // The listener is set before speak so that onDone for this utterance cannot be missed.
            tts.setOnUtteranceProgressListener(new SpeechCompletionListener(emitter));
            // QUEUE_FLUSH drops anything still queued in this engine; the fixed id is what the
            // listener callbacks receive.
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "pspdf__tts_utterance");
        }

        /**
         * Runs both as the completion callback after onDone and through release when stop is
         * called; after shutdown the TextToSpeech instance cannot be used again.
         */
        private void shutdown() {
            pendingSubscription = DisposablesKt.dispose(pendingSubscription);
            tts.stop();
            tts.shutdown();
        }

        class SpeechCompletionListener extends UtteranceProgressListener {
            @NonNull
            CompletableEmitter emitter;

            public SpeechCompletionListener(@NonNull CompletableEmitter emitter) {
                this.emitter = emitter;
            }

            @Override
            public void onStart(String s) {
                // Not needed.
            }

            @Override
            public void onDone(String s) {
                emitter.onComplete();
            }

            /**
             * onError leaves the emitter open, so after a failed utterance the engine is released
             * only by stop or by the next speak.
             */
            @Override
            public void onError(String s) {
                // Not needed.
            }
        }
    }
}
