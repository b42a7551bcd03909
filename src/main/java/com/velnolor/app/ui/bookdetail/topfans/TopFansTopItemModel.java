/*
 * Binds the top three fans of a book's reward ranking into a fixed header layout with three avatar
 * and name slots. The list position of each reward picks its slot, and the list size then decides
 * which reward slots are visible.
 */
package com.velnolor.app.ui.bookdetail.topfans;

import android.view.View;

import app.framework.common.ui.reader_group.WelvaNoHelpers;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.imageview.ShapeableImageView;
import com.velnolor.app.R;
import com.velnolor.app.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder;

import databinding.ItemTopFansTopLayoutBinding;

import java.util.List;

import app.model.BookReward;

public abstract class TopFansTopItemModel extends ViewBindingEpoxyModelWithHolder {
    /**
     * Rewards in rank order; it must be non-null when bound, and only its first three entries are
     * drawn.
     */
    public List topList;

    @Override
    public final void bind(androidx.viewbinding.ViewBinding viewBinding) {
        // The cast relies on bindingClass in the generated subclass naming this binding type.
        ItemTopFansTopLayoutBinding binding = (ItemTopFansTopLayoutBinding) viewBinding;
        {
            // Counter that maps each iterated entry to its slot, so position 0 fills slot one.
            int position = 0;
            // Every entry is cast to BookReward; entries past index 2 match no case and are
            // skipped.
            for (Object item : topList) {
                int index = position++;
                BookReward bookReward = (BookReward) item;
                switch (index) {
                    case 0:
                        ShapeableImageView imageView1 = binding.avatar1;
                        // Shows the user drawable while the avatar loads and again if loading
                        // fails.
                        Glide.with(imageView1).load(bookReward.avatarUrl).apply(((RequestOptions) WelvaNoHelpers.createPlaceholderOptions(R.drawable.img_user)).error(R.drawable.img_user)).into(imageView1);
                        binding.name1.setText(bookReward.nickname);
                        break;
                    case 1:
                        ShapeableImageView imageView2 = binding.avatar2;
                        Glide.with(imageView2).load(bookReward.avatarUrl).apply(((RequestOptions) WelvaNoHelpers.createPlaceholderOptions(R.drawable.img_user)).error(R.drawable.img_user)).into(imageView2);
                        binding.name2.setText(bookReward.nickname);
                        break;
                    case 2:
                        ShapeableImageView imageView3 = binding.avatar3;
                        Glide.with(imageView3).load(bookReward.avatarUrl).apply(((RequestOptions) WelvaNoHelpers.createPlaceholderOptions(R.drawable.img_user)).error(R.drawable.img_user)).into(imageView3);
                        binding.name3.setText(bookReward.nickname);
                        break;
                }
            }
        }
        // The second and third reward slots are only shown when that many fans are listed.
        {
            int size = topList.size();
            // A list of any other size, including 0, 1 or more than 3, hides both reward slots.
            if (size == 2) {
                binding.reward2.setVisibility(View.VISIBLE);
                binding.reward3.setVisibility(View.GONE);
            } else if (size != 3) {
                binding.reward2.setVisibility(View.GONE);
                binding.reward3.setVisibility(View.GONE);
            } else {
                binding.reward2.setVisibility(View.VISIBLE);
                binding.reward3.setVisibility(View.VISIBLE);
            }
        }
    }
}
