/*
 * Receives the outcome of a banner load: a list in display order with a flag saying whether it
 * came from a cache, or an error.
 */
package br.com.midalix.banners.callbacks;

import br.com.midalix.banners.classes.Banner;
import br.com.midalix.banners.classes.BannerError;

import java.util.ArrayList;

public interface BannersCallback {

    void onSuccess(ArrayList<Banner> banners, boolean isCached);

    void onError(BannerError error);
}
