/*
 * Backs the live-room chat ListView with an in-memory list of messages that only grows, through
 * addMsgToList. Each row shows the sender's nickname, or the user name when the nickname is empty,
 * then a full-width colon, both in the theme color, followed by the message text.
 */
package com.evvevex.mxx.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

import com.evvevex.mxx.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播间聊天列表，每条显示 "昵称：内容"，收到或发出的消息逐条加入
 */
public class ChattingListAdapter extends BaseAdapter {
    private Context mContext;
    private View.OnLongClickListener mLongClickListener;
    private List<Message> mMsgList = new ArrayList<>();

    public ChattingListAdapter(Context context, Conversation conv, View.OnLongClickListener longClickListener) {
        this.mContext = context;
        this.mLongClickListener = longClickListener;
    }

    /**
     * 添加一条消息并刷新
     */
    public void addMsgToList(Message msg) {
        // notifyDataSetChanged makes the list redraw, so this must be called on the main thread.
        mMsgList.add(msg);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mMsgList.size();
    }

    @Override
    public Message getItem(int position) {
        return mMsgList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused; the text and long-click listener are set again below for each
        // position.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_live_chat, parent, false);
        }
        TextView tvMsg = convertView.findViewById(R.id.tv_chat_msg);
        Message msg = mMsgList.get(position);
        UserInfo user = msg.getFromUser();
        // A null sender gives an empty name, so the row starts with the colon alone.
        String name = user == null ? "" : !TextUtils.isEmpty(user.getNickname()) ? user.getNickname() : user.getUserName();
        // Content that is not TextContent shows no text, only the name and colon.
        String text = msg.getContent() instanceof TextContent ? ((TextContent) msg.getContent()).getText() : "";
        SpannableStringBuilder sb = new SpannableStringBuilder(name + "：");
        // The span is set before the text is appended and is exclusive at both ends, so only the
        // name and colon are colored. For "Tom：hi" it covers indices 0 to 4.
        sb.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.app_theme)), 0, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.append(text);
        tvMsg.setText(sb);
        // The same long-click listener is put on every row's text view.
        if (mLongClickListener != null) {
            tvMsg.setOnLongClickListener(mLongClickListener);
        }
        return convertView;
    }
}
