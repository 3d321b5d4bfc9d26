package banner;

/**
 * One page of a banner: the image it shows (a url or a resource) and its title.
 */
public interface XBannerEntry {

    Object getXBannerUrl();

    String getXBannerTitle();
}
