/*
 * Common base type that lets Banner and BannerEstacionamento share one item list.
 */
package br.com.midalix.banners.classes;

abstract public class BannerItem {
}
