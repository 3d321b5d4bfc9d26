package share.qq;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.draletia.vvic.R;

import toast.ToastUtils;

/**
 * 分享到 QQ（toQq 为 false 时分享到 QQ 空间）：把网页或图片交给已安装的 QQ 客户端，未安装时提示
 */
public class QqShare {
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private static final String QZONE_PACKAGE = "com.qzone";

    private final Context context;

    public QqShare(Context context) {
        this.context = context;
    }

    /**
     * 分享网页
     *
     * @param url       网页地址
     * @param title     标题
     * @param summary   摘要
     * @param toQq      true 分享给 QQ 好友，false 分享到 QQ 空间
     * @param imagePath 缩略图本地路径
     */
    public void shareWebPage(String url, String title, String summary, boolean toQq, String imagePath, IUiListener listener) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, (summary == null ? title : title + "\n" + summary) + "\n" + url);
        send(intent, toQq, listener);
    }

    /**
     * 分享本地图片
     *
     * @param toQq     true 分享给 QQ 好友，false 分享到 QQ 空间
     * @param imageUri 图片 uri
     */
    public void shareImage(boolean toQq, String imageUri, IUiListener listener) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(imageUri));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        send(intent, toQq, listener);
    }

    private void send(Intent intent, boolean toQq, IUiListener listener) {
        intent.setPackage(toQq ? QQ_PACKAGE : QZONE_PACKAGE);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show(R.string.uninstall_qq);
            if (listener != null) {
                listener.onError(new UiError(-1, context.getString(R.string.uninstall_qq), null));
            }
        }
    }
}
