// Stand-in for RxFFmpeg (JitPack only, native ffmpeg): one event of a running command.
package io.microshow.rxffmpeg;

public class RxFFmpegProgress {
    static final int STATE_PROGRESS = 0;
    static final int STATE_FINISH = 1;

    final int state;
    final int progress;
    final long progressTime;

    RxFFmpegProgress(int state, int progress, long progressTime) {
        this.state = state;
        this.progress = progress;
        this.progressTime = progressTime;
    }
}
