/*
 * Binds message items into rows, putting each item's title and content into two text views.
 */
package app.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renbemex.circle.R;
import com.renbemex.circle.http.api.common.NewsApi;

/**
 * 消息
 */
public class MessageAdapter extends BaseQuickAdapter<NewsApi.NewsData, BaseViewHolder> {


    public MessageAdapter() {
        super(R.layout.item_message);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, NewsApi.NewsData item) {

        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_message, item.getContent());
        // iv_read is shown only when getIsRead() returns 0; any other value hides it.
        holder.setVisible(R.id.iv_read, item.getIsRead() == 0);
    }


}
