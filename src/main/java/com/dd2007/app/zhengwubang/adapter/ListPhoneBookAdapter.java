/*
 * Shows a phone book grouped into named sections: each row shows the section name and a nested
 * vertical list of its people, bound by ListPhoneBookItemAdapter. Tapping a person opens
 * PhoneBookInfoActivity with that person's user id, department name and file path as extras under
 * the keys the activity declares.
 */
package com.dd2007.app.zhengwubang.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.zhengwubang.MVP.activity.phonebook.phonebookinfo.PhoneBookInfoActivity;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.PhoneBookBean;

public class ListPhoneBookAdapter extends BaseQuickAdapter<PhoneBookBean.DataBean,BaseViewHolder>{

    @Override
    protected void convert(final BaseViewHolder helper, PhoneBookBean.DataBean item){
        bindPhoneBook(helper,item);
    }

    public ListPhoneBookAdapter(){
        super(R.layout.listitem_phone_book,null);
    }

    protected void bindPhoneBook(final BaseViewHolder holder, PhoneBookBean.DataBean item){
        holder.setText(R.id.tv_phonebook_name,item.getName());
        RecyclerView recyclerView = holder.getView(R.id.item_recyclerView);
        Context context = holder.itemView.getContext();

        // A fresh layout manager and item adapter are built on every bind so the nested list
        // always shows this section's people; setHasFixedSize tells the nested list that its own
        // size does not change with its contents.
        recyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        recyclerView.setHasFixedSize(true);
        ListPhoneBookItemAdapter itemAdapter = new ListPhoneBookItemAdapter();
        recyclerView.setAdapter(itemAdapter);
        itemAdapter.setNewData(item.getPersonList());
        itemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position){
                // The person is taken from the adapter that raised the click, whose data is the
                // PersonListBean list set just above, so the cast matches.
                final PhoneBookBean.PersonListBean bean = (PhoneBookBean.PersonListBean) baseQuickAdapter.getData().get(position);
                Intent intent =new Intent(holder.itemView.getContext(), PhoneBookInfoActivity.class);
                intent.putExtra(PhoneBookInfoActivity.PERSONID, bean.getUserId());
                intent.putExtra(PhoneBookInfoActivity.DEPTNAME, bean.getDeptName());
                intent.putExtra(PhoneBookInfoActivity.FILEPATH, bean.getFilePath());
                // The activity is started from the row view's own context, so the adapter needs no
                // context field of its own.
                holder.itemView.getContext().startActivity(intent);
            }
        });
    }

}
