/*
 * Keeps a process-wide registry of shown dialogs, grouped by the context they were shown for, so
 * they can be found or dismissed together. showDialog displays a dialog and records it under its
 * context once. BaseDialog.dismiss calls remove, which takes the dialog out of every list.
 * ActivityTracker calls dismissAll when an activity is destroyed. Lookups and dismissal by class
 * match the exact runtime class, not subclasses.
 */
package com.app.android.lib.dialog2;

import android.app.Dialog;
import android.content.Context;

import com.app.android.lib.byte_ui.ActivityUtils;
import com.app.android.lib.byte_ui.MapFactory;
import com.app.android.lib.dialog.BaseDialog;
import com.app.android.lib.dialog.BaseLoadingDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DialogManager {
    private static volatile DialogManager instance;
    /**
     * Keyed by the context object itself; a context's list is created the first time getDialogList
     * is asked for it.
     */
    private Map<Object, List<Dialog>> dialogsByContext;

    private DialogManager() {
        dialogsByContext = MapFactory.newMap();
    }

    /**
     * Double-checked locking: the volatile field makes a fully built instance visible to threads
     * that skip the lock.
     */
    public static DialogManager getInstance() {
        if (instance == null) {
            synchronized (DialogManager.class) {
                if (instance == null) {
                    instance = new DialogManager();
                }
            }
        }
        return instance;
    }

    /**
     * An unknown context gets a new empty list stored for it, so even findDialog leaves an entry
     * behind.
     */
    private List<Dialog> getDialogList(Context context) {
        List<Dialog> list = dialogsByContext.get(context);
        if (list == null) {
            list = new ArrayList<>();
            dialogsByContext.put(context, list);
        }
        return list;
    }

    public void showDialog(Context context, BaseDialog dialog) {
        if (ActivityUtils.isActivityFinished(context)) return;
        List<Dialog> list = getDialogList(context);
        // A dialog that is already listed is shown again but not added a second time.
        if (!list.contains(dialog)) {
            list.add(dialog.display());
        } else {
            dialog.display();
        }
    }

    public <Dlg extends BaseDialog> Dlg findDialog(Context context, Class c) {
        List<Dialog> list = getDialogList(context);
        for (Dialog dialog : list) {
            // Exact class equality: a subclass of c does not match. The first match in show order
            // is returned, or null if none.
            if (dialog.getClass().equals(c)) {
                //noinspection unchecked
                return (Dlg) dialog;
            }
        }
        return null;
    }

    public void dismissAll(Context context) {
        List<Dialog> list = dialogsByContext.get(context);
        if (list != null) {
            // Loops over a copy because each BaseDialog.dismiss calls remove, which edits this
            // list mid-loop. A failing dismiss is ignored so the remaining dialogs still close.
            for (Dialog dialog : new ArrayList<>(list)) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {

                }
            }
            list.clear();
        }
        // After this the context has no entry; a later getDialogList starts a fresh list for it.
        dialogsByContext.remove(context);
    }

    public void dismiss(Context context) {
        dismissAll(context);
    }

    public void remove(BaseDialog dialog) {
        for (List<Dialog> list : dialogsByContext.values()) {
            list.remove(dialog);
        }
    }

    public void dismissByClass(Context context, Class c) {
        List<Dialog> list = dialogsByContext.get(context);
        if (list != null) {
            Iterator<Dialog> iterator = new ArrayList<>(list).iterator();
            while (iterator.hasNext()) {
                Dialog next = iterator.next();
                try {
                    if (next.getClass().equals(c)) {
                        next.dismiss();
                        iterator.remove();
                    }
                } catch (Exception e) {

                }
            }
        }
    }

    public void dismissLoading(Context context) {
        List<Dialog> list = dialogsByContext.get(context);
        if (list != null) {
            for (Dialog dialog : new ArrayList<>(list)) {
                // Only BaseLoadingDialog instances are dismissed; other dialogs stay listed and
                // open.
                if (dialog instanceof BaseLoadingDialog) dialog.dismiss();
            }
        }
    }

    public void show(BaseDialog dialog) {
        // Keyed by getDialogContext(), so dismissAll only reaches this dialog when it is given
        // that same object.
        showDialog(dialog.getDialogContext(), dialog);
    }

    public void showDialog(BaseDialog dialog) {
        show(dialog);
    }
}
