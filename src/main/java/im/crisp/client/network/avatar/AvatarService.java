/*
 * Retrofit interface for the avatar image endpoints, returning raw response bodies that
 * AvatarLoader decodes; path parameters insert the ID and the pixel size.
 */
package im.crisp.client.network.avatar;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AvatarService {
    // The unnamed query value only serves to bypass caches
    @GET("avatar/website/{WEBSITE_ID}/{AVATAR_SIZE}/")
    Call<ResponseBody> getWebsiteAvatar(@Path("WEBSITE_ID") String websiteId,
                                        @Path("AVATAR_SIZE") int size,
                                        @Query("") long cacheBuster);

    /**
     * Same shape as the website endpoint, keyed by an operator's user ID.
     */
    @GET("avatar/operator/{USER_ID}/{AVATAR_SIZE}/")
    Call<ResponseBody> getOperatorAvatar(@Path("USER_ID") String operatorId,
                                         @Path("AVATAR_SIZE") int size,
                                         @Query("") long cacheBuster);
}
