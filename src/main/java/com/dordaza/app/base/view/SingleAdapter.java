/*
 * One RecyclerView adapter for every row layout: each row's binding gets a view model of the given
 * class, built with its (Context) constructor and fed the row's model.
 */
package com.dordaza.app.base.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dordaza.app.BR;
import com.dordaza.app.base.vm.BaseViewModelAdapter;

import java.util.List;

/**
 * All rows share one type. Each holder keeps one view model for its lifetime and gets new data on
 * every bind, so a recycled row reuses the object instead of building another.
 */
public class SingleAdapter extends RecyclerView.Adapter<SingleAdapter.ViewHolder> {

    private final Context context;
    private final int layoutId;
    private final List<?> list;
    /**
     * This must name a concrete class with a public constructor taking a single Context, because
     * onCreateViewHolder looks that constructor up by reflection.
     */
    private final Class<? extends BaseViewModelAdapter> viewModelClass;

    public SingleAdapter(Context context, int layoutId, List<?> list, Class<? extends BaseViewModelAdapter> viewModelClass) {
        this.context = context;
        this.layoutId = layoutId;
        this.list = list;
        this.viewModelClass = viewModelClass;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, parent, false);
        try {
            // getConstructor finds only public constructors. A missing or non-public constructor,
            // an abstract class or a constructor that throws all surface as the
            // IllegalArgumentException below.
            return new ViewHolder(binding, viewModelClass.getConstructor(Context.class).newInstance(context));
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(viewModelClass + " needs a public (Context) constructor", e);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The row's model is set before the binding receives the view model.
        // executePendingBindings then applies the bindings at once rather than on the next frame,
        // so the row shows its new item immediately.
        holder.viewModel.setData(list.get(position));
        holder.binding.setVariable(BR.viewModel, holder.viewModel);
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;
        final BaseViewModelAdapter viewModel;

        ViewHolder(ViewDataBinding binding, BaseViewModelAdapter viewModel) {
            super(binding.getRoot());
            this.binding = binding;
            this.viewModel = viewModel;
        }
    }
}
