/*
 * Callback contract for click, touch and removal events on banner items.
 */
package br.com.midalix.banners.callbacks;

public interface BannerItemAdapterCallback {

    void onItemClicked(int position);

    void onItemTouch ();

    void onItemRemove();
}
