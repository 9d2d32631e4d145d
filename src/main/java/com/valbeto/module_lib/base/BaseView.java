package com.valbeto.module_lib.base;

/**
 * What every contract View offers its presenter: the loading dialog and error text.
 */
public interface BaseView {
    void showDialog();

    void hideDialog();

    void showError(String msg);
}
