/*
 * Serves banner lists for one device, key and origin, answering from a local Room cache when it
 * holds fresh rows for the requested id and otherwise handing the request and callback to
 * BannerWS. The id given to getBanners as idCidade is the same key the cache methods call empresa.
 * createBannerCache replaces the cached rows for one id on a background thread, while
 * getBannersFromCache reads them on the caller's thread. The two webview helpers start
 * BannerWebViewAct with the URL, plus headers and a browser flag in the second case, as intent
 * extras.
 */
package br.com.midalix.banners;

import android.content.Context;
import android.content.Intent;

import androidx.room.Room;

import br.com.midalix.banners.activities.BannerWebViewAct;
import br.com.midalix.banners.callbacks.BannersCallback;
import br.com.midalix.banners.classes.Banner;
import br.com.midalix.banners.classes.BannerError;
import br.com.midalix.banners.classes.BannerWS;
import br.com.midalix.banners.database.AppDatabase;
import br.com.midalix.banners.database.BannerDAO;
import br.com.midalix.banners.database.BannerModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class BannerServices {


    private String baseURL;
    private int codigoDispositivo;
    private String chave;
    private BannerWS bannerWS;
    /**
     * Both cache methods open the Room database by this name, so reads only see what writes stored
     * while both use the same value.
     */
    public static String DATABASE_NAME = "database-banners";

    public BannerServices(String baseURL, int codigoDispositivo, String chave, int origem) {
        this.baseURL = baseURL;
        this.codigoDispositivo = codigoDispositivo;
        this.chave = chave;
        this.bannerWS = new BannerWS(baseURL, codigoDispositivo, chave, origem);
    }

    /**
     * A null context is reported through callback.onError instead of being thrown, so callback
     * must be non-null. A non-empty fresh cache goes to onSuccess with true as the second
     * argument. An empty or stale cache falls through to the web service, which gets the same
     * callback.
     */
    public void getBanners(Context context, String email, String cpf, int idCidade, BannersCallback callback) {
        if (context == null) {
            BannerError error = new BannerError();
            error.setMensagem("Invalid context");
            callback.onError(error);
            return;
        }

        ArrayList<Banner> cache = getBannersFromCache(context, idCidade);
        if (cache.size() > 0) {
            callback.onSuccess(cache, true);
            return;
        }

        this.bannerWS.getBanners(context, email, cpf, idCidade, callback);
    }

    /**
     * Builds and closes a new Room database on each call. It returns an empty list when there are
     * no rows or when they are older than the limit, never null.
     */
    public ArrayList<Banner> getBannersFromCache(Context context, int empresa) {
        ArrayList<Banner> retorno = new ArrayList();

        AppDatabase db = Room.databaseBuilder(context,
                AppDatabase.class, DATABASE_NAME).build();

        List<BannerModel> itens = db.bannerDAO().getByEmpresa(empresa);
        if (itens != null && itens.size() > 0) {
            // Freshness is judged from the first row's createTimestamp alone. For example, rows
            // written 540000 ms ago pass because 540000 < 600000. At 600000 ms or more, every row
            // is ignored and the empty list sends getBanners to the network.
            Long now = (new Date()).getTime();
            // cache is valid for 10 minutes
            if (now - itens.get(0).createTimestamp < 10 * 60 * 1000) {
                for (int i = 0; i < itens.size(); i++) {
                    retorno.add(Banner.fromModel(itens.get(i)));
                }
            }
        }
        db.close();

        return retorno;
    }

    /**
     * The write runs on a new thread, so this returns before the cache changes, and a read right
     * after may still see the old rows. Rows for the id are always deleted first, so a null or
     * empty list clears that id's cache.
     */
    public void createBannerCache(Context context, int empresa, ArrayList<Banner> itens) {
        System.out.println("]]]>>> BANNER CREATE CACHE  empresa=" + empresa);
        Thread t = new Thread() {

            public void run() {

                AppDatabase db = Room.databaseBuilder(context,
                        AppDatabase.class, DATABASE_NAME).build();
                BannerDAO dao = db.bannerDAO();
                dao.deleteByEmpresa(empresa);
                if (itens != null && itens.size() > 0) {
                    ArrayList<BannerModel> models = new ArrayList<>();
                    for (int i = 0; i < itens.size(); i++) {
                        models.add(BannerModel.fromBanner(itens.get(i), empresa));
                    }
                    dao.insertAll(models);
                }
                db.close();
            }

        };
        t.start();
    }

    public void showWebview(Context context, String url) {
        Intent it = new Intent(context, BannerWebViewAct.class);
        it.putExtra("url", url);
        context.startActivity(it);
    }

    /**
     * HashMap is Serializable, which is how the headers map travels as an intent extra.
     */
    public void showWebviewWithHeaders(Context context, String url, HashMap<String, String> headers, boolean allowOpenBrowser) {
        Intent it = new Intent(context, BannerWebViewAct.class);
        it.putExtra("url", url);
        it.putExtra("headers", headers);
        it.putExtra("allowOpenBrowser", allowOpenBrowser);
        context.startActivity(it);
    }
}
