/* Stand-in for androidx.activity.result.contract.ActivityResultContracts: the photo picker
 * contract, which asks the system picker for one image or video and gives back its uri. */
package androidx.activity.result.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.PickVisualMediaRequest;

public final class ActivityResultContracts {
    private ActivityResultContracts() {
    }

    public static class PickVisualMedia extends ActivityResultContract<PickVisualMediaRequest, Uri> {
        public interface VisualMediaType {
        }

        public static final class ImageOnly implements VisualMediaType {
            public static final ImageOnly INSTANCE = new ImageOnly();
        }

        public static final class VideoOnly implements VisualMediaType {
            public static final VideoOnly INSTANCE = new VideoOnly();
        }

        public static final class ImageAndVideo implements VisualMediaType {
            public static final ImageAndVideo INSTANCE = new ImageAndVideo();
        }

        @Override
        public Intent createIntent(Context context, PickVisualMediaRequest input) {
            Intent intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
            VisualMediaType type = input.getMediaType();
            if (type instanceof ImageOnly) intent.setType("image/*");
            else if (type instanceof VideoOnly) intent.setType("video/*");
            return intent;
        }

        @Override
        public Uri parseResult(int resultCode, Intent intent) {
            // Only the intent's data is read here; the library's contract also falls back to the
            // first uri in the intent's clip data when data is null.
            return resultCode == Activity.RESULT_OK && intent != null ? intent.getData() : null;
        }
    }
}
