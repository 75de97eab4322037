/*
 * Runs a countdown for FilmViewModel: each tick writes the remaining whole seconds into timerText,
 * and at the end errorEvent receives 10 and isIdle is set to true.
 */
package app.camera.callbacks;

import android.os.CountDownTimer;

public final class RecordCountdown extends CountDownTimer {

    public final FilmViewModel viewModel;

    public RecordCountdown(FilmViewModel viewModel, long millisInFuture) {
        // Ticks are 1000 ms apart, and nothing happens until start() is called.
        super(millisInFuture, 1000L);
        this.viewModel = viewModel;
    }

    @Override
    public final void onFinish() {
        FilmViewModel vm = this.viewModel;
        vm.errorEvent.setValue(10);
        vm.isIdle.set(true);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        FilmViewModel vm = this.viewModel;
        // Rounded up, so 2999 ms shows as 3 and the last second as 1.
        long seconds = (millisUntilFinished + 999) / 1000;
        vm.timerText.set(String.valueOf(seconds));
    }
}
