/*
 * Declares the app's HTTP endpoints as a Retrofit service interface. The backend calls (login,
 * bottles, shops, snacks, games, posts, rooms, matching) return an RxJava 1 Observable of BaseGson
 * wrapping a response type. The two calls at the end return a plain Retrofit Call of a bean for
 * user-status lookups. Form-encoded POSTs send their arguments as @Field pairs, GETs send them as
 * @Query parameters, and multipart uploads combine a @PartMap of text parts with prebuilt file
 * parts. Every path starts with "/", so Retrofit resolves it against the host of the base URL and
 * drops any path on that base URL.
 */
package com.valbeto.module_lib.api;

import com.valbeto.module_lib.base.BaseGson;
import com.valbeto.module_lib.entity.UserStateBean;
import com.valbeto.module_lib.entity.UserStateListBean;
import com.valbeto.module_lib.gson.BannerGson;
import com.valbeto.module_lib.gson.BottleGson;
import com.valbeto.module_lib.gson.ChatRoomGson;
import com.valbeto.module_lib.gson.EmptyGson;
import com.valbeto.module_lib.gson.GameInviteGson;
import com.valbeto.module_lib.gson.GameTypeGson;
import com.valbeto.module_lib.gson.GameUserDetailGson;
import com.valbeto.module_lib.gson.HomeTitleGson;
import com.valbeto.module_lib.gson.ScoreGiftGson;
import com.valbeto.module_lib.gson.ShopBannerGson;
import com.valbeto.module_lib.gson.SnackGson;
import com.valbeto.module_lib.gson.SnackKindGson;
import com.valbeto.module_lib.gson.TakeOutGson;
import com.valbeto.module_lib.gson.UserDetailGson;
import com.valbeto.module_lib.gson.UserGson;
import com.valbeto.module_lib.gson.UserMineBottleGson;
import com.valbeto.module_lib.gson.UserMissionGson;
import com.valbeto.module_lib.gson.UserPictureWallGson;
import com.valbeto.module_lib.gson.UserPostGson;
import com.valbeto.module_lib.gson.UserTopicGson;
import com.valbeto.module_lib.gson.VoicePostGson;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface Api {
    //userLoginByQQ
    @FormUrlEncoded
    @POST("/Mango/public/index.php/index/User/userLoginByQQ")
    Observable<BaseGson<UserGson>> userLoginByQQ(
            @Field("qqId") String qqId
    );

    //userLoginByUserName
    @FormUrlEncoded
    @POST("/Mango/public/index.php/index/User/userLoginByUserName")
    Observable<BaseGson<UserGson>> userLoginByUserName(
            @Field("username") String username
    );

    //userLoginOut
    @FormUrlEncoded
    @POST("/Mango/public/index.php/index/User/userLoginOut")
    Observable<BaseGson<EmptyGson>> userLoginOut(
            @Field("userId") String userId
    );

    //getApplicationPosterBanner
    @GET("/Mango/public/index.php/index/Poster/getApplicationPosterBanner")
    Observable<BaseGson<BannerGson>> getApplicationPosterBanner();

    //getBottle
    @FormUrlEncoded
    @POST("/Mango/public/index.php/index/Bottle/getBottle")
    Observable<BaseGson<BottleGson>> getBottle(
            @Field("userId") String userId
    );

    //queryHotUserList
    @GET("/Mango/public/index.php/index/User/queryHotUserList")
    Observable<BaseGson<UserGson>> queryHotUserList(
            @Query("latitude") String latitude,
            @Query("longitude") String longitude
    );

    //queryScoreGoodsByType
    @GET("/Mango/public/index.php/index/Score/queryScoreGoodsByType")
    Observable<BaseGson<ScoreGiftGson>> queryScoreGoodsByType(
            @Query("type") String type
    );

    //submitMsgByUser
    @FormUrlEncoded
    @POST("/Mango/public/index.php/index/Bottle/submitMsgByUser")
    Observable<BaseGson<EmptyGson>> submitMsgByUser(
            @Field("userId") String userId,
            @Field("content") String content,
            @Field("city") String city
    );
    //userSignByUserId
    @FormUrlEncoded
    @POST("/Mango/public/index.php/index/User/userSignByUserId")
    Observable<BaseGson<EmptyGson>> userSignByUserId(
            @Field("userId") String userId
    );
    //queryUserScore
    @GET("/Mango/public/index.php/index/User/queryUserScore")
    Observable<BaseGson<UserGson>> queryUserScore(
            @Query("userId") String userId
    );
    //sendSMSByTelphone
    @FormUrlEncoded
    @POST("/Mango/public/index.php/index/User/sendSMSByTelphone")
    Observable<BaseGson<EmptyGson>> sendSMSByTelphone(
            @Field("tel") String tel,
            @Field("code") String code
    );
    //querySameUserByTel
    @GET("/Mango/public/index.php/index/User/querySameUserByTel")
    Observable<BaseGson<EmptyGson>> querySameUserByTel(
            @Query("tel") String tel
    );
    //queryAroundShopList
    @GET("/Mango/public/index.php/index/Shop/queryAroundShopList")
    Observable<BaseGson<TakeOutGson>> queryAroundShopList(
            @Query("city") String city,
            @Query("latitude") String latitude,
            @Query("longitude") String longitude
    );
    //queryAllShopBanner
    @GET("/Mango/public/index.php/index/Shop/queryAllShopBanner")
    Observable<BaseGson<ShopBannerGson>> queryAllShopBanner(
            @Query("city") String city
    );
    //queryAllSnackKind
    @GET("/Mango/public/index.php/index/Snack/queryAllSnackKind")
    Observable<BaseGson<SnackKindGson>> queryAllSnackKind();
    //queryHomeActiveName
    @GET("/Mango/public/index.php/index/Home/queryHomeActiveName")
    Observable<BaseGson<HomeTitleGson>> queryHomeActiveName();
    //querySnackByKindId
    @GET("/Mango/public/index.php/index/Snack/querySnackByKindId")
    Observable<BaseGson<SnackGson>> querySnackByKindId(
            @Query("kindId") String kindId,
            @Query("userId") String userId
    );
    //userAuthByIDCard
    @Multipart
    @POST("/Mango/public/index.php/index/User/userAuthByIDCard")
    Observable<BaseGson<EmptyGson>> userAuthByIDCard(
            @PartMap Map<String, RequestBody> map,
            @Part List<MultipartBody.Part> bodies
    );
    //queryUserBottleByUid
    @GET("/Mango/public/index.php/index/Bottle/queryUserBottleByUid")
    Observable<BaseGson<UserMineBottleGson>> queryUserBottleByUid(
            @Query("userId") String userId
    );
    //queryTopicParent
    @GET("/Mango/public/index.php/index/Topic/queryTopicParent")
    Observable<BaseGson<UserTopicGson>> queryTopicParent(
            @Query("pid") String pid
    );
    //queryUserPictureWall
    @GET("/Mango/public/index.php/index/User/queryUserPictureWall")
    Observable<BaseGson<UserPictureWallGson>> queryUserPictureWall(
            @Query("userId") String userId
    );
    //uploadPictureWall
    @Multipart
    @POST("/Mango/public/index.php/index/User/uploadPictureWall")
    Observable<BaseGson<EmptyGson>> uploadPictureWall(
            @PartMap Map<String, RequestBody>map,
            @Part List<MultipartBody.Part> bodies
    );
    //queryGameUserListByGameType
    @GET("/Mango/public/index.php/index/User/queryGameUserListByGameType")
    Observable<BaseGson<GameUserDetailGson>> queryGameUserListByGameType(
            @Query("gameType") String type,
            @Query("isPurse") String isPurse,
            @Query("page") String page
    );
    //queryUserGameByUserId
    @GET("/Mango/public/index.php/index/Game/queryUserGameByUserId")
    Observable<BaseGson<GameUserDetailGson>> queryUserGameByUserId(
            @Query("userId") String userId
    );
    //queryAllGame
    @GET("/Mango/public/index.php/index/Game/queryAllGame")
    Observable<BaseGson<GameTypeGson>> queryAllGame(
          @Query("page") String page
    );
    //queryUserGameInvite
    @GET("/Mango/public/index.php/index/Game/queryUserGameInvite")
    Observable<BaseGson<GameInviteGson>> queryUserGameInvite(
            @Query("page") String page
    );
    //submitUserGameInvite
    @FormUrlEncoded
    @POST("/Mango/public/index.php/index/Game/submitUserGameInvite")
    Observable<BaseGson<EmptyGson>> submitUserGameInvite(
            @Field("userId") String userId,
            @Field("gameTitle") String gameTitle,
            @Field("slogan") String slogan,
            @Field("gameId") String gameId
    );
    //submitUserInvite
    @FormUrlEncoded
    @POST("/Mango/public/index.php/index/User/submitUserInvite")
    Observable<BaseGson<EmptyGson>> submitUserInvite(
            @Field("userId") String userId,
            @Field("inviteId") String inviteId
    );
    //thirdUserRegister
    @Multipart
    @POST("/Mango/public/index.php/index/User/thirdUserRegister")
    Observable<BaseGson<UserGson>> thirdUserRegister(
            @PartMap Map<String,RequestBody> map,
            @Part List<MultipartBody.Part> bodies
    );
    //userThumbByUid
    @FormUrlEncoded
    @POST("/Mango/public/index.php/index/Post/userThumbByUid")
    Observable<BaseGson<EmptyGson>> userThumbByUid(
            @Field("userId") String userId,
            @Field("postId") String postId,
            @Field("isThumb") String isThumb
    );
    //submitUserVoicePostByUserId
    @Multipart
    @POST("/Mango/public/index.php/index/Post/submitUserVoicePostByUserId")
    Observable<BaseGson<EmptyGson>> submitUserVoicePostByUserId(
            @PartMap Map<String, RequestBody> map,
            @Part MultipartBody.Part part
    );
    //queryUserPostTopic
    @GET("/Mango/public/index.php/index/Post/queryUserPostTopic")
    Observable<BaseGson<UserTopicGson>> queryUserPostTopic(
            @Query("userId") String userId,
            @Query("keyword") String keyword
    );
    //submitUserPostByUserId
    @Multipart
    @POST("/Mango/public/index.php/index/Post/submitUserPostByUserId")
    Observable<BaseGson<EmptyGson>> submitUserPostByUserId(
            @PartMap Map<String,RequestBody> map,
            @Part List<MultipartBody.Part> bodies
    );
    //queryUserPostByPage
    @GET("/Mango/public/index.php/index/Post/queryUserPostByPage")
    Observable<BaseGson<UserPostGson>> queryUserPostByPage(
            @Query("page") String page,
            @Query("userId") String userId,
            @Query("isUser") String isUser
    );
    //queryUserDetailByUid
    @GET("/Mango/public/index.php/index/User/queryUserDetailByUid")
    Observable<BaseGson<UserDetailGson>> queryUserDetailByUid(
            @Query("page") String page,
            @Query("userId") String userId,
            @Query("selfId") String selfId
    );
    //queryPostByPid
    @GET("/Mango/public/index.php/index/Post/queryPostByPid")
    Observable<BaseGson<UserPostGson>> queryPostByPid(
            @Query("id") String id,
            @Query("userId") String userId
    );
    //submitUserPostComment
    @FormUrlEncoded
    @POST("/Mango/public/index.php/index/Post/submitUserPostComment")
    Observable<BaseGson<EmptyGson>> submitUserPostComment(
            @Field("userId") String userId,
            @Field("comment") String comment,
            @Field("postId") String postId
    );
    //submitUserVideoPostByUserId 保存上传视频信息
    @Multipart
    @POST("/Mango/public/index.php/index/Post/submitUserVideoPostByUserId")
    Observable<BaseGson<EmptyGson>> submitUserVideoPostByUserId(
            @PartMap Map<String, RequestBody> map
    );
    //queryVoiceByType 请求语音
    @GET("/Mango/public/index.php/index/Post/queryVoiceByType")
    Observable<BaseGson<VoicePostGson>> queryVoiceByType(
            @Query("type") String type
    );
    //updateUserLatin
    @FormUrlEncoded
    @POST("/Mango/public/index.php/index/User/updateUserLatin")
    Observable<BaseGson<EmptyGson>> updateUserLatin(
            @Field("latitude") String latitude,
            @Field("longitude") String longitude,
            @Field("city") String city,
            @Field("userId") String userId
    );
    //queryUserByAround
    @GET("/Mango/public/index.php/index/User/queryUserByAround")
    Observable<BaseGson<UserGson>> queryUserByAround(
            @Query("city") String city,
            @Query("isVip") String isVip,
            @Query("page") String page,
            @Query("longitude") String longitude,
            @Query("latitude") String latitude
    );
    //queryUserMissionByUserId
    @GET("/Mango/public/index.php/index/Mission/queryUserMissionByUserId")
    Observable<BaseGson<UserMissionGson>> queryUserMissionByUserId(
            @Query("userId") String userId
    );
    //queryHotTopic
    @GET("/Mango/public/index.php/index/Post/queryHotTopic")
    Observable<BaseGson<UserTopicGson>> queryHotTopic();
    //queryUserObservePostList
    @GET("/Mango/public/index.php/index/Post/queryUserObservePostList")
    Observable<BaseGson<UserPostGson>> queryUserObservePostList(
            @Query("page") String page,
            @Query("userId") String userId
    );
    //observeUserByUid
    @FormUrlEncoded
    @POST("/Mango/public/index.php/index/User/observeUserByUid")
    Observable<BaseGson<EmptyGson>> observeUserByUid(
            @Field("uid")String uid,
            @Field("pid")String pid
    );
    //queryUserObserve
    @GET("/Mango/public/index.php/index/User/queryUserObserve")
    Observable<BaseGson<UserGson>> queryUserObserve(
            @Query("userId") String userId,
            @Query("isObserve") String isObserve
    );
    //queryChatRoomByType
    @GET("/Mango/public/index.php/index/Room/queryChatRoomByType")
    Observable<BaseGson<ChatRoomGson>> queryChatRoomByType(
            @Query("type") String type
    );
    //submitChatRoomByUser
    @FormUrlEncoded
    @POST("/Mango/public/index.php/index/Room/submitChatRoomByUser")
    Observable<BaseGson<EmptyGson>> submitChatRoomByUser(
            @Field("chatroom") String chatroom
    );
    //deleteRoomById
    @FormUrlEncoded
    @POST("/Mango/public/index.php/index/Room/deleteRoomById")
    Observable<BaseGson<EmptyGson>> deleteRoomById(
            @Field("roomId") String roomId
    );
    //matchUserByUserId
    @FormUrlEncoded
    @POST("/Mango/public/index.php/index/Match/matchUserByUserId")
    Observable<BaseGson<UserGson>> matchUserByUserId(
            @Field("userId") String userId
    );
    /////////////////////////////环信请求/////////////////////////
    //判断是否是好友
    @GET("/v1/users/{username}/userstat")
    Call<UserStateBean> isFriendState(
            @Path ("username") String username
    );
    //判断多个人是否是好友
    @POST("/v1/users/userstat")
    Call<UserStateListBean> isFriendsStateList(
            @Body String[] data
    );
}
