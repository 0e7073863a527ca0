/*
 * Acts as a bridge between a remote caller and this screen's choice list. setBundle reads the
 * image paths and the caller's binder, onLoadData shows the paths, and the user's choice or cancel
 * is passed to the remote ICancelable after the screen is finished.
 */
package com.gg.box.presenter.dialog;

import android.os.Bundle;
import android.os.IBinder;

import androidx.core.app.BundleCompat;

import com.gg.box.callback.ListCallback;
import com.gg.box.presenter.base.TitleBarPresenter;
import com.gg.ipc.ICancelable;

import java.util.ArrayList;

/**
 * Shows a list of image paths and relays the user's choice to a remote ICancelable.
 */
public class BinderResultPresenter extends TitleBarPresenter<ListCallback> implements ICancelable {
    /**
     * Package-private list from the bundle, shown as given.
     */
    ArrayList<String> imagePaths;
    private ICancelable listener;

    @Override
    public void setBundle(Bundle data) {
        super.setBundle(data);
        // Read from the "data" entry; the binder comes from the "binder" entry.
        imagePaths = data.getStringArrayList("data");
        // With no paths the screen closes before the binder is read, so listener stays null and
        // the relays below only finish.
        if (imagePaths == null || imagePaths.isEmpty()) {
            finish();
            return;
        }
        // asInterface gives null for a null binder, which the null checks below handle.
        listener = ICancelable.Stub.asInterface(BundleCompat.getBinder(data, "binder"));
    }

    @Override
    public IBinder asBinder() {
        // This object is never handed out as a binder; it relays calls to listener.
        return null;
    }

    @Override
    public void onLoadData() {
        view.showChoiceList(imagePaths);

    }

    @Override
    public void onChoice(int position) {
        // Finishes before relaying, so a failed remote call still closes the screen; its exception
        // is printed and dropped.
        finish();
        if (listener != null) {
            try {
                listener.onChoice(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onCancel() {
        // Same order as onChoice: the screen closes even if the remote cancel fails.
        finish();
        if (listener != null) {
            try {
                listener.onCancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
