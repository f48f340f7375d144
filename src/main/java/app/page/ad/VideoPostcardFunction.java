/*
 * Postcard step that adds the string extra type=video and returns the postcard that withString
 * gives back, for use in ad-page navigation.
 */
package app.page.ad;

import com.alibaba.android.arouter.facade.Postcard;

public final class VideoPostcardFunction
  extends kotlin.jvm.internal.Lambda<Postcard>
  implements kotlin.jvm.functions.Function1<Postcard, Postcard>
{
  /**
   * It keeps no state, so one shared instance serves every caller.
   */
  public static final VideoPostcardFunction instance = new VideoPostcardFunction();
  
  public VideoPostcardFunction()
  {
    super(1);
  }
  
  @Override
  public Postcard invoke(Postcard card)
  {
    card = card.withString("type", "video");
    return card;
  }
}
