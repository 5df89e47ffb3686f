/*
 * Lists the .jpg files in the story folder from ScreenshotUtils in a three-column grid, newest
 * first, and lets the user open one or select several for deletion. loadSavedFiles refills the
 * same fileList object that SavedAdapter was given, then notifies the adapter. A long press starts
 * a support action mode, and while it runs a tap toggles selection instead of opening the file.
 * The mode ends when the selection becomes empty, the page is hidden, the view is destroyed or an
 * ACTION_UPDATE_SAVED broadcast arrives. The receiver is registered in onCreateView and
 * unregistered in onDestroyView.
 */
package com.telvivo.grid.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.telvivo.grid.R;
import com.telvivo.grid.adapters.SavedAdapter;
import com.telvivo.grid.databinding.DialogStoryDeleteBinding;
import com.telvivo.grid.databinding.FragmentSavedBinding;
import com.telvivo.grid.main.FullScreenActivity;
import com.telvivo.grid.screenshot.ScreenshotUtils;
import com.telvivo.grid.utils.Constants;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The Saved page: the saved stories, newest first. A tap opens one full screen; a
 * long press starts selecting, and the selected files are deleted once the delete dialog is
 * confirmed.
 */
public class SavedFragment extends BaseFragment {

    /**
     * Item ids for the action-mode menu; onActionItemClicked tells the two buttons apart by these
     * values.
     */
    private static final int MENU_SELECT_ALL = 1;
    private static final int MENU_DELETE = 2;

    /**
     * Set in onCreateView, so it is null until the view exists.
     */
    private FragmentSavedBinding binding;
    private SavedAdapter savedAdapter;
    /**
     * initViews hands this same instance to SavedAdapter, so loadSavedFiles refills it in place
     * and only notifies; assigning a new list here would leave the adapter showing the old one.
     */
    private List<File> fileList = new ArrayList<>();
    /**
     * Non-null only while selection mode runs; the tap listener uses it to choose between toggling
     * and opening, and onDestroyActionMode resets it.
     */
    private ActionMode actionMode;

    private ActionMode.Callback actionModeCallback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // Both actions are added once, when the mode is created; their order values place
            // "Select all" before "Delete".
            menu.add(Menu.NONE, MENU_SELECT_ALL, 0, "Select all").setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            menu.add(Menu.NONE, MENU_DELETE, 1, "Delete").setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // False tells the framework the menu was not changed, because the items never vary.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            if (item.getItemId() == MENU_SELECT_ALL) {
                savedAdapter.selectAll();
                updateActionModeTitle();
                return true;
            } else if (item.getItemId() == MENU_DELETE) {
                showDeleteDialog();
                return true;
            }
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Runs however the mode ends (back button, finishActionMode, empty selection), so
            // selection marks never outlive the mode.
            savedAdapter.clearSelections();
            actionMode = null;
        }
    };

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && Constants.ACTION_UPDATE_SAVED.equals(intent.getAction())) {
                // The selection is ended before reloading because selected positions refer to the
                // old list contents.
                finishActionMode();
                loadSavedFiles();
            }
        }
    };

    private void deleteSelectedFiles() {
        try {
            // Removing from the end keeps the lower positions valid while the list shrinks.
            List<Integer> selectedItems = savedAdapter.getSelectedItems();
            for (int i = selectedItems.size() - 1; i >= 0; i--) {
                savedAdapter.removeData(selectedItems.get(i));
            }
            // Ending the mode clears what is left of the selection, and the empty view appears if
            // everything was removed.
            finishActionMode();
            updateEmptyView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * finish() leads to onDestroyActionMode, which nulls actionMode, so a second call does
     * nothing.
     */
    private void finishActionMode() {
        if (actionMode != null) {
            actionMode.finish();
        }
    }

    private void initViews() {
        binding.recyclerViewSaved.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        savedAdapter = new SavedAdapter(getActivity(), fileList);
        binding.recyclerViewSaved.setAdapter(savedAdapter);

        savedAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (actionMode != null) {
                    // In selection mode a tap only toggles; the file is not opened.
                    toggleSelection(position);
                } else {
                    // The absolute path goes under "path", the key FullScreenActivity reads.
                    startActivity(new Intent(getActivity(), FullScreenActivity.class).putExtra("path", fileList.get(position).getAbsolutePath()));
                    getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
            }
        });

        savedAdapter.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                if (actionMode == null) {
                    // Starting the mode calls onCreateActionMode; the cast requires the host to be
                    // an AppCompatActivity.
                    actionMode = ((AppCompatActivity) getActivity()).startSupportActionMode(actionModeCallback);
                }
                // On the first long press this selects the pressed item; in a running mode it
                // toggles like a tap.
                toggleSelection(position);
                return true;
            }
        });

        binding.buttonRetry.setVisibility(View.GONE);
        loadSavedFiles();
    }

    /**
     * Lists the stories of the save folder (the editor names them .jpg), newest first.
     */
    private void loadSavedFiles() {
        try {
            // Cleared first so a reload replaces the list instead of appending duplicates.
            fileList.clear();
            File directory = ScreenshotUtils.getMainDirectory(getActivity());
            // listFiles gives null when the folder is missing or cannot be read; the check then
            // leaves the list empty.
            File[] files = directory.listFiles();
            if (files != null) {
                for (File file : files) {
                    // The match is case-insensitive, so "story.JPG" is listed too, while folders
                    // and other extensions are skipped.
                    if (file.isFile() && file.getName().toLowerCase().endsWith(".jpg")) {
                        fileList.add(file);
                    }
                }
            }
            Collections.sort(fileList, new Comparator<File>() {
                @Override
                public int compare(File f1, File f2) {
                    // Reversed arguments sort descending: with times 1000 and 2000, the 2000 file
                    // comes first.
                    return Long.compare(f2.lastModified(), f1.lastModified());
                }
            });
            savedAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even after an exception, so the empty view matches whatever the list holds.
        updateEmptyView();
    }

    private void showDeleteDialog() {
        try {
            View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_story_delete, null);

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setView(dialogView);
            final DialogStoryDeleteBinding dialogBinding = DataBindingUtil.bind(dialogView);

            final AlertDialog alertDialog = builder.create();
            alertDialog.show();

            dialogBinding.buttonCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });

            dialogBinding.buttonDiscard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                    // The dialog is dismissed before removing, and only the discard button
                    // deletes; cancel leaves the selection and mode running.
                    deleteSelectedFiles();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void toggleSelection(int position) {
        savedAdapter.toggleSelection(position);
        // Deselecting the last item ends selection mode rather than leaving an empty one.
        if (savedAdapter.getSelectedItemCount() == 0) {
            finishActionMode();
        } else {
            updateActionModeTitle();
        }
    }

    private void updateActionModeTitle() {
        if (actionMode != null) {
            // The title is just the count, e.g. "3" with three items selected.
            actionMode.setTitle(String.valueOf(savedAdapter.getSelectedItemCount()));
        }
    }

    private void updateEmptyView() {
        // Exactly one of the empty layout and the grid is visible.
        if (fileList.size() > 0) {
            binding.layoutEmpty.setVisibility(View.GONE);
            binding.recyclerViewSaved.setVisibility(View.VISIBLE);
        } else {
            binding.layoutEmpty.setVisibility(View.VISIBLE);
            binding.recyclerViewSaved.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_saved, container, false);

        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction(Constants.ACTION_UPDATE_SAVED);
        // The receiver lives on the activity context, so it must be unregistered in onDestroyView
        // or it outlives this view.
        getActivity().registerReceiver(broadcastReceiver, mFilter);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Ends selection mode before the view goes, since the mode's callback refers to the
        // adapter.
        finishActionMode();
        getActivity().unregisterReceiver(broadcastReceiver);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews needs the binding made in onCreateView, so it waits until the view exists.
        initViews();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The pager can call this before the view exists; finishActionMode only checks actionMode,
        // which is null then.
        super.setUserVisibleHint(isVisibleToUser);
        // A selection belongs to this page; leaving the page ends it.
        if (!isVisibleToUser) {
            finishActionMode();
        }
    }
}
