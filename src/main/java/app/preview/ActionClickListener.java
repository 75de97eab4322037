/*
 * Handles a dialog button press in one of two ways chosen by kind. With kind 0 the target is a
 * PreviewFragment: the preview view model's selected item is deleted through the activity's
 * ContentResolver, the shared media list is reloaded and the fragment navigates back. If that
 * delete hits a recoverable permission failure on newer Android, the system's user-action intent
 * sender goes to the fragment with request code 1002. Any other kind treats the target as a
 * Context and starts a VIEW intent on a URI built from that context's package name. The index of
 * the pressed button is never read.
 */
package app.preview;

import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;

import app.gallery.ActivityViewModel;
import app.gallery.MediaItem;

public final class ActionClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick: 0 deletes from the preview, and any other value opens the
     * package-name link.
     */
    public final int kind;
    /**
     * Holds a PreviewFragment when kind is 0 and a Context otherwise; the casts in onClick throw
     * ClassCastException if the pairing is wrong.
     */
    public final Object target;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                PreviewFragment fragment = (PreviewFragment) target;
                int position = PreviewFragment.DEFAULT_POSITION;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                PreviewViewModel previewViewModel = fragment.previewViewModel;
                if (previewViewModel == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("previewViewModel");
                    throw null;
                }
                MediaItem mediaItem = previewViewModel.selectedItem;
                // With no selected item the press does nothing at all.
                if (mediaItem != null) {
                    try {
                        fragment.requireActivity().getContentResolver().delete(mediaItem.uri, null, null);
                        // The list is reloaded only after a successful delete, so it no longer
                        // holds the removed item; the reload is skipped when no activity view
                        // model was obtained.
                        ActivityViewModel activityViewModel = fragment.activityViewModel;
                        if (activityViewModel != null) {
                            ContentResolver contentResolver = fragment.requireActivity().getContentResolver();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(contentResolver, "requireActivity().contentResolver");
                            activityViewModel.loadMedia(contentResolver);
                        }
                        fragment.navigateBack();
                    } catch (SecurityException exception) {
                        // RecoverableSecurityException exists only from Android Q, so on older
                        // versions the failure can only be rethrown unchecked.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            throw new RuntimeException(exception.getMessage(), exception);
                        }
                        // A plain SecurityException has no user action to offer, so it is rethrown
                        // as well.
                        RecoverableSecurityException recoverableSecurityException = exception instanceof RecoverableSecurityException ? (RecoverableSecurityException) exception : null;
                        if (recoverableSecurityException == null) {
                            throw new RuntimeException(exception.getMessage(), exception);
                        }
                        IntentSender intentSender = recoverableSecurityException.getUserAction().getActionIntent().getIntentSender();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(intentSender, "recoverableSecurityExcep\u2026actionIntent.intentSender");
                        // Ask the user for write access; the result arrives in onActivityResult with code 1002
                        fragment.S(intentSender, 1002, null, 0, 0, 0, null);
                    }
                }
                break;
            default:
                // Any kind other than 0 lands here, so the target must be a Context.
                Context context = (Context) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "$context");
                context.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
                break;
        }
    }
}
