/*
 * Handles the two steps of changing the avatar on the account screen, chosen by kind. Kind 0 takes
 * the index picked in the camera/gallery list. Any other kind takes the picked image Uri and
 * starts the upload through the view model's uploading flag and ImportUriCoroutine.
 */
package app.account;

import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.ViewModelKt;

import com.cyrorio.cyravia.ui.mine.AccountSecurityFragment;

import app.picker.ImagePicker;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AvatarPickCallback implements Function1 {

    public final int kind;
    public final AccountSecurityFragment fragment;

    public AvatarPickCallback(AccountSecurityFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0:
                {
                    ImagePicker avatarPicker = fragment.avatarPicker;
                    if (((Integer) arg).intValue() == 0) {
                        avatarPicker.openCamera();
                    } else {
                        ((ActivityResultLauncher) avatarPicker.galleryLauncher).launch("image/*");
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Uri uri = (Uri) arg;
                    // A null Uri does nothing. While uploading is already true, a new pick is
                    // dropped rather than queued, so only one upload runs at a time.
                    if (uri != null) {
                        AccountSecurityViewModel viewModel = fragment.getSecurityViewModel();
                        kotlinx.coroutines.flow.MutableStateFlow uploading = viewModel.uploading;
                        if (!((Boolean) uploading.getValue()).booleanValue()) {
                            // mark the upload as running before it starts
                            uploading.setValue(Boolean.TRUE);
                            H5.A_2.n(ViewModelKt.getViewModelScope(viewModel), null, new ImportUriCoroutine(viewModel, uri, null), 3);
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
