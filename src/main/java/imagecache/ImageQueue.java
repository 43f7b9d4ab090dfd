package imagecache;

/** Coil's {@link coil.ImageLoader} under the name the contribution form types the shared loader with. */
public interface ImageQueue extends coil.ImageLoader {
}
