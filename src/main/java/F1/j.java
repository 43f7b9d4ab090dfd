package F1;

import coil.request.ErrorResult;
import coil.request.ImageRequest;

/** A shrunk name of a Coil request listener: a failed request runs a() (app.media.FileMetadata reloads the fallback). */
public interface j extends ImageRequest.Listener {
    void a();

    @Override
    default void onError(ImageRequest request, ErrorResult result) {
        a();
    }
}
