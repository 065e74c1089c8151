/*
 * Shows a feed of posts with avatar, text, pictures, time, likes and comments, and handles liking,
 * commenting, replying, deleting and opening user pages. Liking and commenting first check
 * nickName; when it is empty they show a prompt that can lead to PersonalActivity. Likes, comments
 * and replies record the acted-on row in refreshIndex and share one callback. On success that
 * callback calls refresh, which re-requests every loaded post and replaces only that row. A
 * deletion reports instead through the RefreshCall the host sets.
 */
package com.garvenex.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvenex.R;
import com.garvenex.activity.circle.TaPageActivity;
import com.garvenex.activity.shop.PersonalActivity;
import com.garvenex.bean.FriendCircleBean;
import com.garvenex.controller.FriendCircleControl;
import com.garvenex.dialog.AlertDialog;
import com.garvenex.dialog.InputDialog;
import com.garvenex.dialog.PhotoDialog;
import com.garvenex.http.ResponseCallback;
import com.garvenex.http.ResponseListCallback;
import com.garvenex.utils.DateUtils;
import com.garvenex.utils.GlideUitl;
import com.garvenex.utils.TextUtils;
import com.garvenex.utils.ToastUtil;
import com.garvenex.view.BreakTextView;
import com.garvenex.view.ImgContainerView;
import com.garvenex.view.ReplyView;
import com.garvenex.view.ThumbsView;
import com.lzy.okgo.model.HttpParams;

import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class FriendCircleAdapter extends BaseQuickAdapter<FriendCircleBean, BaseViewHolder> {
    Context context;
    /**
     * The viewer's own id. Posts whose author matches it get a delete button instead of the
     * colleague and same-place tags.
     */
    public String userId;
    /**
     * Sent as "type" in the refresh request. The value 3, together with isPager, also adds userId
     * to that request.
     */
    public int type;
    /**
     * Empty or null means the viewer has no nickname yet. Liking, commenting and replying then
     * show the prompt dialog instead of acting.
     */
    public String nickName;
    FriendCircleControl control = new FriendCircleControl();
    /**
     * Position of the post last acted on, which circleCallback uses to choose the row to replace.
     * getItemPosition yields -1 for a post no longer listed, and circleCallback skips that case.
     */
    int refreshIndex = 0;
    /**
     * Set by LoveCall and cleared once the shared callback has re-enabled it, so comment results
     * still show their toast.
     */
    View praiseView;
    /**
     * Built once in the constructor. Its negative button only closes it; its positive button
     * closes it and opens PersonalActivity through goPersonal.
     */
    AlertDialog dialog;
    PhotoDialog photoDialog;
    /**
     * When true and type is 3, refresh sends userId along with the request.
     */
    boolean isPager;
    public void setPager(boolean pager) {
        isPager = pager;
    }

    /**
     * Number of ten-post pages the host has loaded, which refresh uses to size its single reload.
     * For example, 3 sends pageNum 1 with pageSize 30, covering rows 0 to 29.
     */
    public int pageNum = 1;

    public FriendCircleAdapter(Context context, List<FriendCircleBean> data) {
        super(R.layout.item_circle_friend, data);
        this.context = context;
        // The cast requires the context passed in to be an Activity; any other Context throws
        // ClassCastException here.
        photoDialog = new PhotoDialog((Activity) context);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(context.getResources().getString(R.string.add_nick));
        builder.setNegativeButton("不了", pernegativeListener);
        builder.setPositiveButton("去完善", perpositiveListener);
        dialog = builder.create();
    }

    public void refresh() {
        // reload every page loaded so far in one request, then replace the changed item
        HttpParams params = new HttpParams();
        params.put("pageNum", 1);
        params.put("pageSize", (pageNum) * 10);
        params.put("type", type);
        if (type == 3 && isPager) {
            params.put("userId", userId);
        }
        control.getCircleList(params, circleCallback);
    }

    DialogInterface.OnClickListener pernegativeListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            dialogInterface.dismiss();
        }
    };
    DialogInterface.OnClickListener perpositiveListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            dialogInterface.dismiss();
            goPersonal();
        }
    };

    /**
     * Implemented by the host. delCall calls it after a successful delete instead of calling
     * refresh, leaving the list reload to the host.
     */
    public interface RefreshCall {
        void onRefresh();
    }

    public RefreshCall call;

    ResponseListCallback<FriendCircleBean> circleCallback = new ResponseListCallback<FriendCircleBean>() {
        @Override
        public void onSuccess(List<FriendCircleBean> beans) {
            // Skipped when the acted-on post was no longer in the list, or when either list is
            // shorter than that index, for example after a deletion elsewhere.
            if (refreshIndex < 0 || refreshIndex >= beans.size() || refreshIndex >= mData.size()) {
                return;
            }
            // Only the one post at refreshIndex is swapped for its fresh copy.
            mData.remove(refreshIndex);
            // Removing and inserting at the same index keeps the list length unchanged, so
            // notifying that single index is enough.
            mData.add(refreshIndex, beans.get(refreshIndex));
            notifyItemChanged(refreshIndex);
        }

        @Override
        public void onError(String message) {

        }
    };

    @Override
    protected void convert(BaseViewHolder helper, FriendCircleBean item) {
        ImageView view = helper.getView(R.id.cv_head);
        GlideUitl.load(context, item.getHeadImgUrl(), view);
        helper.setText(R.id.tv_name, item.getNotEmptyName());
        // Objects.equals also copes with a null userId, which simply never matches an author.
        if (!Objects.equals(userId, item.getUserId())) {
            if (item.isColleageue()) {
                helper.setVisible(R.id.tv_colleague, View.VISIBLE);
            } else {
                helper.setVisible(R.id.tv_colleague, View.GONE);
            }
            if (item.isNativeSamePlace()) {
                helper.setVisible(R.id.tv_native_samePlace, View.VISIBLE);
            } else {
                helper.setVisible(R.id.tv_native_samePlace, View.GONE);
            }
            helper.setVisible(R.id.tv_delete, View.GONE);
        } else {
            helper.setOnClickListener(R.id.tv_delete, new DelCall(item));
            helper.setVisible(R.id.tv_delete, View.VISIBLE);
        }

        BreakTextView textView = helper.getView(R.id.btv_content);
        textView.setData(item.getContent());


        ImgContainerView imgContainerView = helper.getView(R.id.imgContainerView);
        imgContainerView.fillData(item.getPictures());

        // The numeric creation time is turned into a string for formatDate.
        helper.setText(R.id.tv_date, formatDate(item.getCreateTime() + ""));
        helper.setOnClickListener(R.id.iv_img, new CommentClick(item));
        ThumbsView thumbsView = helper.getView(R.id.thumbsView);
        thumbsView.setCallback(new ThumbsCall());
        thumbsView.setData(item.getCircleCopywritingPraiseListRBOList());
        // The divider between likes and comments shows only when both lists are non-null. The
        // block that holds them hides only when both are null.
        if (item.getCircleCopywritingPraiseListRBOList() == null || item.getCircleCopywritingCommentListRBOList() == null) {
            helper.setVisible(R.id.line_thumbs, View.GONE);
        } else {
            helper.setVisible(R.id.line_thumbs, View.VISIBLE);
        }
        if (item.getCircleCopywritingPraiseListRBOList() == null && item.getCircleCopywritingCommentListRBOList() == null) {
            helper.setVisible(R.id.ll_thumbs_reply, View.GONE);
        } else {
            helper.setVisible(R.id.ll_thumbs_reply, View.VISIBLE);

        }

        ReplyView reply_view = helper.getView(R.id.reply_view);
        reply_view.fillData(item.getCircleCopywritingCommentListRBOList());
        reply_view.setCallback(new ReplyCall(item));

        helper.setOnClickListener(R.id.cv_head, new TaCall(item));
        helper.setOnClickListener(R.id.tv_name, new TaCall(item));

        // The listener is rebound with the current item each time, so a tap always refers to the
        // post the row now shows.
        helper.setOnClickListener(R.id.iv_zan, new LoveCall(item));
        // An isPraise of exactly 1 marks a post the viewer has liked; any other value shows the
        // plain icon.
        if (item.getIsPraise() == 1) {
            helper.setImageResource(R.id.iv_zan, R.drawable.ic_zan_circle_focus);
        } else {
            helper.setImageResource(R.id.iv_zan, R.drawable.ic_zan_circle);
        }
    }

    class ReplyCall implements ReplyView.Callback {
        FriendCircleBean bean;

        public ReplyCall(FriendCircleBean bean) {
            this.bean = bean;
        }

        @Override
        public void onUserClick(String userId) {
            Intent intent = new Intent(context, TaPageActivity.class);
            intent.putExtra("userId", userId);
            context.startActivity(intent);
        }

        @Override
        public void onCommentClick(String commentId, String circleCopywritingId, String userId, String nick) {
            if (TextUtils.isEmpty(nickName)) {
                dialog.show();
            } else {
                // The row is recorded when the input box opens, before any text is typed, whereas
                // CommentClick records it only on submit.
                refreshIndex = getItemPosition(bean);

                InputDialog inputDialog = new InputDialog(context);
                inputDialog.showDialog(null);
                inputDialog.setMaxLength(100);
                inputDialog.setHint("@" + nick);
                inputDialog.setCallback(new InputDialog.Callback() {
                    @Override
                    public void sure(String content) {
                        // Empty text keeps the dialog open and shows a toast; only non-empty text
                        // dismisses it and sends the request.
                        if (TextUtils.isEmpty(content)) {
                            ToastUtil.getInstance().show("评论内容不为空");
                        } else {
                            inputDialog.dismiss();
                            JSONObject object = new JSONObject();
                            try {
                                // This userId is the onCommentClick parameter, which shadows the
                                // adapter field, so the payload carries the id ReplyView passed
                                // in.
                                object.put("userId", userId);
                                object.put("content", content);
                                object.put("circleCopywritingId", circleCopywritingId);
                                // Only replies send this key; CommentClick builds the same payload
                                // without it.
                                object.put("circleCopywritingCommentId", commentId);
                            } catch (JSONException e) {
                                // A JSONException is only printed, and the request still goes out
                                // with whatever keys were added before it.
                                e.printStackTrace();
                            }
                            control.releaseComment(object, context, callback);
                        }
                    }
                });
            }
        }
    }

    class ThumbsCall implements ThumbsView.Callback {

        @Override
        public void onItemClick(int position, String userId) {
            Intent intent = new Intent(context, TaPageActivity.class);
            intent.putExtra("userId", userId);
            context.startActivity(intent);
        }
    }

    class CommentClick implements View.OnClickListener {
        FriendCircleBean friendCircleBean;

        public CommentClick(FriendCircleBean friendCircleBean) {
            this.friendCircleBean = friendCircleBean;
        }

        @Override
        public void onClick(View v) {
            if (TextUtils.isEmpty(nickName)) {
                dialog.show();
            } else {
                InputDialog inputDialog = new InputDialog(context);
                inputDialog.showDialog(null);
                inputDialog.setMaxLength(100);
                inputDialog.setHint("请输入内容");
                inputDialog.setCallback(new InputDialog.Callback() {
                    @Override
                    public void sure(String content) {
                        if (TextUtils.isEmpty(content)) {
                            ToastUtil.getInstance().show("评论内容不为空");
                        } else {
                            inputDialog.dismiss();
                            JSONObject object = new JSONObject();
                            try {
                                // A top-level comment sends the post author's id as userId.
                                object.put("userId", friendCircleBean.getUserId());
                                object.put("content", content);
                                object.put("circleCopywritingId", friendCircleBean.getId());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            refreshIndex = getItemPosition(friendCircleBean);
                            control.releaseComment(object, context, callback);
                        }
                    }
                });
            }
        }
    }

    class LoveCall implements View.OnClickListener {
        FriendCircleBean bean;

        public LoveCall(FriendCircleBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            if (TextUtils.isEmpty(nickName)) {
                dialog.show();
            } else {
                // The tapped icon is kept and disabled so that a second tap cannot send another
                // like before the shared callback answers.
                praiseView = v;
                praiseView.setClickable(false);
                JSONObject object = new JSONObject();
                try {
                    object.put("circleCopywritingId", bean.getId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                refreshIndex = getItemPosition(bean);
                // This shares the callback used for comments; a non-null praiseView is what tells
                // it the result belongs to a like.
                control.praise(object, callback);
            }
        }
    }


    ResponseCallback<String> callback = new ResponseCallback<String>() {
        @Override
        public void onSuccess(String message) {
            // The reload runs after both likes and comments, using the refreshIndex set by
            // whichever action ran last.
            refresh();
            if (praiseView != null) {
                praiseView.setClickable(true);
                praiseView = null;
            } else {
                ToastUtil.getInstance().show(message);
            }
        }

        @Override
        public void onError(String message) {
            // A failure does not reload. A like just re-enables its icon silently, while a comment
            // failure is shown as a toast.
            if (praiseView != null) {
                praiseView.setClickable(true);
                praiseView = null;
            } else {
                ToastUtil.getInstance().show(message);
            }
        }
    };

    class TaCall implements View.OnClickListener {
        FriendCircleBean bean;

        public TaCall(FriendCircleBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(context, TaPageActivity.class);
            intent.putExtra("userId", bean.getUserId());
            context.startActivity(intent);
        }
    }

    /**
     * Compares the first four characters of today's "yyyy年MM月dd日" string, which are the year, with
     * the start of the post date in the same pattern. A post from the current year drops the year
     * and uses "MM月dd日 HH:mm"; any other post keeps the full year.
     */
    public String formatDate(String date) {
        String current_date = DateUtils.getNewCurrentDate("yyyy年MM月dd日");
        String date_from_api = DateUtils.formatDate(date, "yyyy年MM月dd日");
        if (date_from_api.startsWith(current_date.substring(0, 4))) {
            return "" + DateUtils.formatDate(date, "MM月dd日 HH:mm");
        } else {
            return DateUtils.formatDate(date, "yyyy年MM月dd日 HH:mm");
        }
    }


    public void goPersonal() {
        Intent intent = new Intent(context, PersonalActivity.class);
        // The flag "fromCircle" is set to true so PersonalActivity can tell it was opened from
        // this feed.
        intent.putExtra("fromCircle", true);
        context.startActivity(intent);
    }

    class DelCall implements View.OnClickListener {
        FriendCircleBean bean;

        public DelCall(FriendCircleBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            refreshIndex = getItemPosition(bean);
            AlertDialog.Builder mBuilder = new AlertDialog.Builder(context);
            mBuilder.setMessage("确定删除该条动态？");
            mBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            // Only the positive button sends removeCircle; the negative button just closes the
            // dialog.
            mBuilder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    JSONObject object = new JSONObject();
                    try {
                        object.put("circleCopywritingId", bean.getId());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    control.removeCircle(object, context, delCall);
                }
            });
            mBuilder.setPositionColorId(R.color.red2);
            AlertDialog dialog = mBuilder.create();
            dialog.show();

        }
    }

    /**
     * Success and failure both toast the server message. Only success notifies the host through
     * call, and only when call has been set.
     */
    ResponseCallback<String> delCall = new ResponseCallback<String>() {
        @Override
        public void onSuccess(String message) {
            ToastUtil.getInstance().show(message);
            if (call != null) {
                call.onRefresh();
            }
        }

        @Override
        public void onError(String message) {
            ToastUtil.getInstance().show(message);
        }
    };
}
