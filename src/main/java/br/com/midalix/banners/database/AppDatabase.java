/*
 * Room database type whose bannerDAO gives access to the stored banner rows.
 */
package br.com.midalix.banners.database;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {

    public abstract BannerDAO bannerDAO();
}
