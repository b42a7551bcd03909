/*
 * Lists the language names from the language_select_items string array, one row per entry, and
 * marks the row at selectedPosition with a selected icon and the accent text color. Each row's
 * click listener is built once in onCreateViewHolder from this adapter and the new holder, while
 * the onLanguageSelected callback is only stored here.
 */
package com.velnolor.app.ui.language.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.framework.common.ui.reader_group.SwitchClickListener;

import com.velnolor.app.R;

import databinding.DiaLanguageSelectedItemBinding;

import kotlin.jvm.functions.Function1;

import app.util.ModelMappersKt;

public final class LanguageSelectAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final String[] languages;
    /**
     * Defaults to 0, so the first language shows as selected until this changes.
     */
    public int selectedPosition;
    public final Function1 onLanguageSelected;

    public LanguageSelectAdapter(Context context, Function1 onLanguageSelected) {
        this.context = context;
        this.onLanguageSelected = onLanguageSelected;
        // Read once here; getItemCount and onBindViewHolder index this array, so the list holds
        // exactly the entries present at construction.
        String[] strArray = context.getResources().getStringArray(R.array.language_select_items);
        ModelMappersKt.requireNotNullNamed(strArray, "getStringArray(...)");
        this.languages = strArray;
    }

    @Override
    public final int getItemCount() {
        return languages.length;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LanguageViewHolder languageViewHolder = (LanguageViewHolder) holder;
        ModelMappersKt.requireParameterNotNull(languageViewHolder, "holder");
        String languageTag = languages[position];
        boolean selected = selectedPosition == position;
        ModelMappersKt.requireParameterNotNull(languageTag, "language");

        DiaLanguageSelectedItemBinding binding = languageViewHolder.binding;
        binding.languageName.setText(languageTag);
        binding.selectIcon.setSelected(selected);

        View rootView = binding.root;
        TextView bookName = binding.languageName;

        // Both branches set a color because holders are recycled; without the else, a row reused
        // from the selected position would keep the accent color.
        if (selected) {
            Context ctx = rootView.getContext();
            int accentColor = ContextCompat.getColor(ctx, R.color.colorAccent);
            bookName.setTextColor(accentColor);
        } else {
            Context ctx = rootView.getContext();
            int primaryColor = ContextCompat.getColor(ctx, R.color.color_22162E);
            bookName.setTextColor(primaryColor);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        ModelMappersKt.requireParameterNotNull(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.dia_language_selected_item, parent, false);
        DiaLanguageSelectedItemBinding binding = DiaLanguageSelectedItemBinding.bind(view);
        ModelMappersKt.requireNotNullNamed(binding, "inflate(...)");
        LanguageViewHolder holder = new LanguageViewHolder(binding);
        // Attached once per holder rather than on each bind, so rebinding never stacks listeners.
        SwitchClickListener listener = new SwitchClickListener(13, this, holder);
        binding.root.setOnClickListener(listener);
        return holder;
    }
}
