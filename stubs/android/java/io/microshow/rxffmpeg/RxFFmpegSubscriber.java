// Stand-in for RxFFmpeg (JitPack only, native ffmpeg): turns the events of a command into the
// callbacks that callers override.
package io.microshow.rxffmpeg;

import io.reactivex.rxjava3.subscribers.ResourceSubscriber;

public abstract class RxFFmpegSubscriber extends ResourceSubscriber<RxFFmpegProgress> {
    public abstract void onFinish();

    /** @param progress percent done, @param progressTime ms since the command started */
    public abstract void onProgress(int progress, long progressTime);

    /** Called when a running command is cancelled; this stand-in's commands run to their end. */
    public abstract void onCancel();

    public abstract void onError(String message);

    @Override
    public void onNext(RxFFmpegProgress event) {
        if (event.state == RxFFmpegProgress.STATE_FINISH) {
            onFinish();
        } else {
            onProgress(event.progress, event.progressTime);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        onError(throwable.getMessage() != null ? throwable.getMessage() : throwable.toString());
    }

    @Override
    public void onComplete() {
    }
}
