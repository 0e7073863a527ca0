/*
 * Shows a list of strings in a vertical recycler with a close icon in the title, and reports
 * either the tapped position or a cancel to an ICancelable callback. setItems and setCallback must
 * come before the view is built, because onInitView passes the items field to the adapter at that
 * point. After that, setItems only replaces the field. Exceptions thrown by the callback are
 * caught and printed, so a failing callback never escapes the click handler.
 */
package com.gg.box.builder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.android.lib.dialog.BaseDialog;
import com.gg.box.choice.ChoiceAdapter;
import com.gg.box.widget.dlg.DlgTitleView;
import com.gg.box.widget.recycler.CustomRecyclerView;
import com.gg.box.widget.recycler.ListAdapter;
import com.gg.gamebox.R;
import com.gg.ipc.ICancelable;

import java.util.ArrayList;

import ken.android.view.FindView;

public class ChoiceDialog extends BaseDialog {

	/**
	 * Package-visible so ChoiceDialogBinder can assign them from the root view.
	 */
	@FindView(R.id.dlg_choice_layout_title)		DlgTitleView titleView;
	@FindView(R.id.dlg_choice_layout_recycle)	CustomRecyclerView recyclerView;

	private ListAdapter<String> adapter;
	private LinearLayoutManager mLayoutManager;

	private ArrayList<String> items;
	private ICancelable callback;

	public ChoiceDialog(Context context) {
		super(context);
	}

	@Override
	protected void onInitView(View view) {
		titleView.addCloseIcon();
		titleView.setOnDlgTitleViewClickListener(() -> {
			onTitleClose();
		});

		adapter = new ChoiceAdapter();
		adapter.setItems(items);
		adapter.setItemClickListener((view1, position, item) -> onItemClick(view1, position, item));
		adapter.setHandler(mHandler);
		mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
		recyclerView.setLayoutManager(mLayoutManager);
		recyclerView.setAdapter(adapter);
		recyclerView.setDividerHeight(0.5f);
		recyclerView.setHorizontalDrawable(getResources().getDrawable(R.color.color_line));
	}

	private void onTitleClose() {
		// If no callback was set, the NullPointerException this raises is also caught by the
		// handler below.
		try {
			callback.onCancel();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void onItemClick(View view, int position, String item) {
		try {
			// The position is zero-based: tapping the third item sends 2.
			callback.onChoice(position);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public ChoiceDialog setItems(ArrayList<String> items) {
		this.items = items;
		return this;
	}

	public ChoiceDialog setCallback(ICancelable callback) {
		this.callback = callback;
		return this;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.dlg_choice_layout;
	}

}
