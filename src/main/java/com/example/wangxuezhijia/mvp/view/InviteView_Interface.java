/*
 * Invite and share results arrive separately, but inviteFailture is the only error callback.
 */
package com.example.wangxuezhijia.mvp.view;

import com.example.wangxuezhijia.bean.InviteBean;
import com.example.wangxuezhijia.bean.ShareBean;

public interface InviteView_Interface {
    void inviteSuccess(InviteBean inviteBean);
    void inviteFailture(Throwable e);
    void shareSuccess(ShareBean shareBean);
}
