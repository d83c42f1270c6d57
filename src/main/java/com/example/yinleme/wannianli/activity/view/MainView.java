/*
 * Callbacks delivering a BaseSocketBean result to a view, for device binding or verification
 * checks.
 */
package com.example.yinleme.wannianli.activity.view;

import com.example.yinleme.wannianli.bean.BaseSocketBean;

public interface MainView {
    void bindDevice(BaseSocketBean baseSocketBean);

    void checkIsVerify(BaseSocketBean baseSocketBean);
}
