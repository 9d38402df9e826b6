package br.com.zensavel.creditcard.adapters;

    /**
     Listener de click do item
     */
    public interface ListSelect {
        /**
         * Receives the clicked row's adapter position, which may be -1.
         */
        void onPositionClicked(int position);
    }
