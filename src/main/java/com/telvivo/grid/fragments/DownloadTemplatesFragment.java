/*
 * Fills a two-column vertical grid with twenty placeholder strings, "0" to "19", through
 * TemplateAdapter. onCreateView inflates the binding; onViewCreated first lets BaseFragment report
 * the screen and then builds the list and adapter. Item clicks are received but have no effect.
 */
package com.telvivo.grid.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.telvivo.grid.R;
import com.telvivo.grid.adapters.TemplateAdapter;
import com.telvivo.grid.databinding.FragmentDownloadTemplatesBinding;

import java.util.ArrayList;
import java.util.List;

public class DownloadTemplatesFragment extends BaseFragment {

    /**
     * Set in onCreateView; initViews depends on it, so initViews must not run before onCreateView.
     */
    FragmentDownloadTemplatesBinding templatesBinding;
    private TemplateAdapter templateAdapter;
    private List<String> stringList = new ArrayList<>();

    private void initViews() {
        // Cleared first, so a view recreated on the same instance shows twenty entries again.
        stringList.clear();
        for (int i = 0; i < 20; i++) {
            stringList.add("" + i);
        }
        // Two columns over twenty entries gives ten rows.
        templatesBinding.recyclerViewTemplates.setLayoutManager(new GridLayoutManager(getActivity(), 2, RecyclerView.VERTICAL, false));
        templateAdapter = new TemplateAdapter(getActivity(), stringList);
        templatesBinding.recyclerViewTemplates.setAdapter(templateAdapter);

        // The listener is empty, so tapping a template currently does nothing.
        templateAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        templatesBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_download_templates, container, false);
        return templatesBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }
}
