package imagerequest;

import coil.request.ErrorResult;
import coil.request.ImageRequest;

/** A Coil request listener whose failure runs load(), the next attempt (app.media.ThumbnailTarget). */
public interface LoadAction extends ImageRequest.Listener {
    void load();

    @Override
    default void onError(ImageRequest request, ErrorResult result) {
        load();
    }
}
