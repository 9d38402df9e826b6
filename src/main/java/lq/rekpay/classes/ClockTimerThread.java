/*
 * Drives periodic refreshes of a paged RecyclerView from a background thread. Every 500 ms it
 * posts a task to the activity's UI thread that updates the adapter's counters and applies any
 * pending removal the adapter has flagged. After a removal it scrolls back to the first item and
 * resets the page indicator to the new item count. The loop runs until setRodar(false) is called,
 * with the flag checked once per cycle.
 */
package lq.rekpay.classes;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import de.markusressel.android.library.pageindicatorview.PageIndicatorView;

import lq.rekpay.adapters.TimerMainMultiplosAdapter;

public class ClockTimerThread extends Thread {

    private boolean rodar = true;
    private Activity activity;
    private RecyclerView recyclerView;
    private TimerMainMultiplosAdapter adapter;
    private PageIndicatorView pageIndicator;

    public ClockTimerThread(Activity activity, RecyclerView recyclerView, TimerMainMultiplosAdapter adapter, PageIndicatorView pageIndicator) {
        this.adapter = adapter;
        this.activity = activity;
        this.pageIndicator = pageIndicator;
        this.recyclerView = recyclerView;
    }

    public boolean isRodar() {
        return rodar;
    }

    public void setRodar(boolean rodar) {
        this.rodar = rodar;
    }

    @Override
    public void run() {
        super.run();
        System.out.println("]]]>>> THR PRINC: init");
        while (rodar) {
            if (adapter != null) {
                // Adapter and view changes run inside runOnUiThread because Android views may only
                // be touched from the UI thread; this thread only schedules work and sleeps.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.atualizaContadores();
                        // A non-null key2delete names an entry of estacionamentos to remove. It is
                        // cleared after removal so the next tick does not try the same removal
                        // again.
                        if (adapter.getKey2delete() != null) {
                            try {
                                adapter.estacionamentos.remove(adapter.getKey2delete());
                                adapter.setKey2delete(null);

                                recyclerView.scrollToPosition(0);
                                pageIndicator.setCurrentPage(0, false);
                                pageIndicator.setPageCount(adapter.estacionamentos.size());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        if (adapter.getEv2delete() != null) {
                            // Only non-negative values trigger evRemove. A negative value is left
                            // in place and is checked again on every later tick.
                            if (adapter.getEv2delete() >= 0) {
                                adapter.evRemove(adapter.getEv2delete());

                                adapter.setEv2delete(null);

                                recyclerView.scrollToPosition(0);
                                pageIndicator.setCurrentPage(0, false);
                                pageIndicator.setPageCount(adapter.estacionamentos.size());
                            }
                        }
                    }
                });
            }

            try {
                sleep(500);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        System.out.println("]]]>>> THR PRINC: end");
    }
}
