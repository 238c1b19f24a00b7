/*
 * Presenter for the address book screen that holds a model built with the tag and starts no
 * requests.
 */
package com.dd2007.app.zhengwubang.MVP.fragment.main_addressbook;

import com.dd2007.app.zhengwubang.base.BasePresenter;

public class MainAddressbookPresenter extends BasePresenter<MainAddressbookContract.View2>{

    private MainAddressbookContract.Model model;

    public MainAddressbookPresenter(String tag, boolean showProgress) {
        // Unlike the message presenter, this one passes the tag only to the model and not to the
        // base constructor.
        super(showProgress);
        this.model = new MainAddressbookModel(tag);
    }

}
