/*
 * Speaks the "XG" extra of each start command with TextToSpeech. The first command creates the
 * engine, and speech begins in onInit once initialisation succeeds. Later commands queue their
 * text behind speech in progress. Each utterance gets a fresh id recorded as the latest. The
 * service stops when that latest utterance finishes or any utterance fails, and onDestroy shuts
 * the engine down.
 */
package com.eldetia.utils.qq;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.Locale;

/**
 * 推送消息语音播报: 朗读 Intent 中 "XG" 的内容, 读完后停止服务
 */
public class PlayXGMediaService extends Service {
    private TextToSpeech tts;
    private String text;
    /**
     * Written on the calling thread and read in the progress callbacks, so it is volatile.
     */
    private volatile String lastUtteranceId;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        text = intent == null ? null : intent.getStringExtra("XG");
        if (text == null || text.isEmpty()) {
            // Stops the service only if this is the most recent start request.
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        if (tts == null) {
            tts = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    if (status == TextToSpeech.SUCCESS) {
                        tts.setLanguage(Locale.CHINA);
                        speak();
                    } else {
                        stopSelf();
                    }
                }
            });
            tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                @Override
                public void onStart(String utteranceId) {
                }

                @Override
                public void onDone(String utteranceId) {
                    // Stops only once the last queued message has been read.
                    if (utteranceId != null && utteranceId.equals(lastUtteranceId)) {
                        stopSelf();
                    }
                }

                @Override
                public void onError(String utteranceId) {
                    stopSelf();
                }
            });
        } else {
            speak();
        }
        return START_NOT_STICKY;
    }

    private void speak() {
        // nanoTime makes each id distinct, so onDone can recognise the latest one.
        String utteranceId = "XG" + System.nanoTime();
        lastUtteranceId = utteranceId;
        tts.speak(text, TextToSpeech.QUEUE_ADD, null, utteranceId);
    }

    @Override
    public void onDestroy() {
        if (tts != null) {
            tts.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
