/*
 * Declares empty view and model interfaces for the address book screen, which works through a web
 * page.
 */
package com.dd2007.app.zhengwubang.MVP.fragment.main_addressbook;

import com.dd2007.app.zhengwubang.base.BaseView;

public class MainAddressbookContract {

    public interface View2 extends BaseView {

    }

    public interface  Model{

    }
}
