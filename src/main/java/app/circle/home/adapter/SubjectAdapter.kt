/*
 * Binds each SpecialData row into item_subject's iv_subject view: an item with id 0 shows a
 * bundled drawable, while any other item has its view resized and its cover URL loaded with
 * rounded corners.
 */
package app.circle.home.adapter

import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.renbemex.circle.R
import com.renbemex.circle.http.api.common.SpecialListApi
import com.bumptech.glide.Glide
import app.media.ImageLoadUtils

class SubjectAdapter : BaseQuickAdapter<SpecialListApi.SpecialData,BaseViewHolder>(R.layout.item_subject) {

    override fun convert(holder: BaseViewHolder, item: SpecialListApi.SpecialData) {
        // An id of 0 takes the built-in drawable instead of a cover URL.
        if(item.id==0){
            Glide.with(context).load(R.drawable.ic_home_all_subject).into(holder.getView(R.id.iv_subject))
        }else{
            var ivWidth = context.resources.getDimensionPixelOffset(R.dimen.dp_80)   //图片高度80dp，宽度按比例计算
            val params = holder.getView<ImageView>(R.id.iv_subject).layoutParams as LinearLayoutCompat.LayoutParams

            // The width is derived from the pixel height; for example, if dp_80 resolves to 160px,
            // then 160/0.5215827 ≈ 306.8, which truncates to 306px.
            params.width = (ivWidth/0.5215827f).toInt()
            params.height = ivWidth
            // A cover URL that contains ".gif" anywhere goes through loadRounded, and all others
            // go through loadRoundedSized, both with a corner value of 8.
            if(item.cover.indexOf(".gif")!=-1){
                ImageLoadUtils.loadRounded(context,item.cover,holder.getView(R.id.iv_subject),8)
            }else{
                ImageLoadUtils.loadRoundedSized(context,item.cover,holder.getView(R.id.iv_subject),8)
            }

        }
    }
}
