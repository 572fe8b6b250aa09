/*
 * inviteSuccess receives the parsed InviteBean, and inviteFailture receives the Throwable from a
 * failed request.
 */
package com.example.wangxuezhijia.mvp.model.m_interfcae;

import com.example.wangxuezhijia.bean.InviteBean;

public interface InviteModel_Interface {

    void inviteSuccess(InviteBean inviteBean);

    void inviteFailture(Throwable e);

}
