/*
 * Sends the star-rating requests as form POSTs built from BaseModel's buildParams: one fetches a
 * page of records and the other fetches the list of periods. Both pass the raw response to the
 * given presenter callback.
 */
package com.dd2007.app.zhengwubang.MVP.activity.starRating;

import android.text.TextUtils;

import com.dd2007.app.zhengwubang.base.BaseModel;
import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.okhttp3.ApiUrls;
import com.zhy.http.okhttp.builder.PostFormBuilder;

public class StarRatingHttpDataSource extends BaseModel implements StarRatingContract.StarRatingDataSource {
    public StarRatingHttpDataSource(String tag) {
        super(tag);
    }

    @Override
    public void loadPage(int pageIndex, String period, String grade, BasePresenter<StarRatingContract.StarRatingView>.BaseCallback callback) {
        PostFormBuilder builder = buildParams();
        builder.url(ApiUrls.starRatingListUrl())
                .addParams("pageIndex", pageIndex + "")
                .addParams("pageSize", "10");
        // Empty filters are left out of the request rather than sent blank, so the request then
        // carries no filter for them.
        if (!TextUtils.isEmpty(period)) {
            builder.addParams("period", period);
        }
        if (!TextUtils.isEmpty(grade)) {
            builder.addParams("gradeId", grade);
        }
        builder.build().execute(callback);
    }

    @Override
    public void loadPeriods(BasePresenter<StarRatingContract.StarRatingView>.BaseCallback callback) {
        buildParams()
                .url(ApiUrls.starRatingSelectDataUrl())
                .build()
                .execute(callback);
    }
}
