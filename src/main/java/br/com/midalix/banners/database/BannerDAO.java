/*
 * Operations on stored banners: read all rows or one company's rows, insert a list, and delete one
 * row or all of a company's rows.
 */
package br.com.midalix.banners.database;

import java.util.ArrayList;
import java.util.List;

public interface BannerDAO {

    public List<BannerModel> getAll();

    public List<BannerModel> getByEmpresa ( int empresa );

    public void insertAll(ArrayList<BannerModel> bannerList);

    public void delete ( BannerModel b );

    void deleteByEmpresa ( int empresa ) ;
}
