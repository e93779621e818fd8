/*
 * Holds per-request tracing data: tracer id, tracer app id, access token, remote address, previous
 * span id and span id. getHeaderMap turns some of these fields into a map keyed by the public
 * header-name constants, so the same names serve every sender and reader. Instances come from the
 * builder, the all-args constructor, or the no-arg constructor plus chained setters. equals and
 * hashCode cover all six fields, including remoteAddr and previousSpanId, which getHeaderMap never
 * emits.
 */
package cn.nornerio.cloud.base.context;

import cn.hutool.core.util.StrUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TraceContext implements Serializable {

  /**
   * Kept at -1 so serialized contexts stay readable; changing it makes earlier serialized bytes
   * fail to deserialize with InvalidClassException.
   */
  private static final long serialVersionUID = -1L;

  private final static Logger logger = LoggerFactory.getLogger(TraceContext.class);

  /**
   * These constants are the keys getHeaderMap writes, so any code reading the headers back must
   * use the same strings.
   */
  public static final String TRACER_ID = "X-Tracer-Id";
  public static final String TRACER_APP_ID = "X-Tracer-AppId";

  public static final String ACCESS_TOKEN = "X-Access-Token";
  public static final String SPAN_ID = "X-Span-Id";

  private String tracerId;
  private String tracerAppId;
  private String accessToken;

  /**
   * Stored and compared but never placed in the header map.
   */
  private String remoteAddr;

  /**
   * Only spanId is sent in the header map; this field is carried just in the object, so it is lost
   * wherever only the headers travel.
   */
  private String previousSpanId;
  private String spanId;


  public TraceContext() {
  }

  public TraceContext(String tracerId, String tracerAppId, String accessToken, String remoteAddr,
      String previousSpanId, String spanId) {
    this.tracerId = tracerId;
    this.tracerAppId = tracerAppId;
    this.accessToken = accessToken;
    this.remoteAddr = remoteAddr;
    this.previousSpanId = previousSpanId;
    this.spanId = spanId;
  }

  /**
   * Builds a new HashMap on each call, so a caller may change the result without touching this
   * context. Tracer id, span id and app id are put even when null, since HashMap accepts null
   * values, so the map always has at least three entries; e.g. a context with only a tracer id
   * gives three entries, two of them null.
   */
  public Map<String, String> getHeaderMap() {
    Map<String, String> headers = new HashMap<>();
    headers.put(TRACER_ID, tracerId);
    headers.put(SPAN_ID, spanId);
    headers.put(TRACER_APP_ID, tracerAppId);
    // StrUtil.isEmpty is true for both null and the empty string, so either leaves no access-token
    // entry, while a token such as abc adds a fourth entry.
    if (!StrUtil.isEmpty(accessToken)) {
      headers.put(ACCESS_TOKEN, accessToken);
    }
    return headers;
  }

  public static TraceContextBuilder builder() {
    return new TraceContextBuilder();
  }

  public String getTracerId() {
    return this.tracerId;
  }

  public String getTracerAppId() {
    return this.tracerAppId;
  }

  public String getAccessToken() {
    return this.accessToken;
  }

  public String getRemoteAddr() {
    return this.remoteAddr;
  }

  public String getPreviousSpanId() {
    return this.previousSpanId;
  }

  public String getSpanId() {
    return this.spanId;
  }

  public TraceContext setTracerId(final String tracerId) {
    this.tracerId = tracerId;
    return this;
  }

  public TraceContext setTracerAppId(final String tracerAppId) {
    this.tracerAppId = tracerAppId;
    return this;
  }

  public TraceContext setAccessToken(final String accessToken) {
    this.accessToken = accessToken;
    return this;
  }

  public TraceContext setRemoteAddr(final String remoteAddr) {
    this.remoteAddr = remoteAddr;
    return this;
  }

  public TraceContext setPreviousSpanId(final String previousSpanId) {
    this.previousSpanId = previousSpanId;
    return this;
  }

  public TraceContext setSpanId(final String spanId) {
    this.spanId = spanId;
    return this;
  }

  /**
   * Prints all six fields as stored, the access token included, with null fields shown as the text
   * null.
   */
  public String toString() {
    return "TraceContext(tracerId=" + this.getTracerId() + ", tracerAppId=" + this.getTracerAppId()
        + ", accessToken=" + this.getAccessToken() + ", remoteAddr=" + this.getRemoteAddr()
        + ", previousSpanId=" + this.getPreviousSpanId() + ", spanId=" + this.getSpanId() + ")";
  }

  /**
   * Checks identity, then type, then canEqual, then each field in order; the first difference
   * returns false. Two nulls match, and a null against a non-null does not.
   */
  public boolean equals(final Object o) {
    if (o == this) {
      return true;
    } else if (!(o instanceof TraceContext)) {
      return false;
    } else {
      TraceContext other = (TraceContext) o;
      // Asking the other object's canEqual keeps equality symmetric when a subclass narrows
      // canEqual.
      if (!other.canEqual(this)) {
        return false;
      } else {
        // A break leaves the block when the tracer ids match, so the return false inside runs only
        // on a mismatch.
        tracerIdEqual:
        {
          Object this$tracerId = this.getTracerId();
          Object other$tracerId = other.getTracerId();
          if (this$tracerId == null) {
            if (other$tracerId == null) {
              break tracerIdEqual;
            }
          } else if (this$tracerId.equals(other$tracerId)) {
            break tracerIdEqual;
          }

          return false;
        }

        Object this$tracerAppId = this.getTracerAppId();
        Object other$tracerAppId = other.getTracerAppId();
        if (this$tracerAppId == null) {
          if (other$tracerAppId != null) {
            return false;
          }
        } else if (!this$tracerAppId.equals(other$tracerAppId)) {
          return false;
        }

        accessTokenEqual:
        {
          Object this$accessToken = this.getAccessToken();
          Object other$accessToken = other.getAccessToken();
          if (this$accessToken == null) {
            if (other$accessToken == null) {
              break accessTokenEqual;
            }
          } else if (this$accessToken.equals(other$accessToken)) {
            break accessTokenEqual;
          }

          return false;
        }

        Object this$remoteAddr = this.getRemoteAddr();
        Object other$remoteAddr = other.getRemoteAddr();
        if (this$remoteAddr == null) {
          if (other$remoteAddr != null) {
            return false;
          }
        } else if (!this$remoteAddr.equals(other$remoteAddr)) {
          return false;
        }

        Object this$previousSpanId = this.getPreviousSpanId();
        Object other$previousSpanId = other.getPreviousSpanId();
        if (this$previousSpanId == null) {
          if (other$previousSpanId != null) {
            return false;
          }
        } else if (!this$previousSpanId.equals(other$previousSpanId)) {
          return false;
        }

        Object this$spanId = this.getSpanId();
        Object other$spanId = other.getSpanId();
        if (this$spanId == null) {
          if (other$spanId != null) {
            return false;
          }
        } else if (!this$spanId.equals(other$spanId)) {
          return false;
        }

        return true;
      }
    }
  }

  protected boolean canEqual(final Object other) {
    return other instanceof TraceContext;
  }

  /**
   * Same scheme as equals needs: start at 1, then multiply by 59 and add each field's hash, with
   * 43 for null, wrapping in int. With all six fields null the value is 437864549. A field added
   * to equals must be added here too.
   */
  public int hashCode() {
    int PRIME = 59;
    int result = 1;
    Object $tracerId = this.getTracerId();
    result = result * PRIME + ($tracerId == null ? 43 : $tracerId.hashCode());
    Object $tracerAppId = this.getTracerAppId();
    result = result * PRIME + ($tracerAppId == null ? 43 : $tracerAppId.hashCode());
    Object $accessToken = this.getAccessToken();
    result = result * PRIME + ($accessToken == null ? 43 : $accessToken.hashCode());
    Object $remoteAddr = this.getRemoteAddr();
    result = result * PRIME + ($remoteAddr == null ? 43 : $remoteAddr.hashCode());
    Object $previousSpanId = this.getPreviousSpanId();
    result = result * PRIME + ($previousSpanId == null ? 43 : $previousSpanId.hashCode());
    Object $spanId = this.getSpanId();
    result = result * PRIME + ($spanId == null ? 43 : $spanId.hashCode());
    return result;
  }

  /**
   * Collects values until build() is called; the builder can be reused, and each build() returns a
   * separate TraceContext.
   */
  public static class TraceContextBuilder {

    private String tracerId;
    private String tracerAppId;
    private String accessToken;
    private String remoteAddr;
    private String previousSpanId;
    private String spanId;

    /**
     * Package-private, so callers outside this package reach it only through
     * TraceContext.builder().
     */
    TraceContextBuilder() {
    }

    public TraceContextBuilder tracerId(final String tracerId) {
      this.tracerId = tracerId;
      return this;
    }

    public TraceContextBuilder tracerAppId(final String tracerAppId) {
      this.tracerAppId = tracerAppId;
      return this;
    }

    public TraceContextBuilder accessToken(final String accessToken) {
      this.accessToken = accessToken;
      return this;
    }

    public TraceContextBuilder remoteAddr(final String remoteAddr) {
      this.remoteAddr = remoteAddr;
      return this;
    }

    public TraceContextBuilder previousSpanId(final String previousSpanId) {
      this.previousSpanId = previousSpanId;
      return this;
    }

    public TraceContextBuilder spanId(final String spanId) {
      this.spanId = spanId;
      return this;
    }

    /**
     * Passes the six values to the all-args constructor in its declared order; changing that order
     * would silently swap string fields, since every parameter is a String.
     */
    public TraceContext build() {
      return new TraceContext(this.tracerId, this.tracerAppId, this.accessToken, this.remoteAddr,
          this.previousSpanId, this.spanId);
    }

    public String toString() {
      return "TraceContext.TraceContextBuilder(tracerId=" + this.tracerId + ", tracerAppId="
          + this.tracerAppId + ", accessToken=" + this.accessToken + ", remoteAddr=" + this
          .remoteAddr + ", previousSpanId=" + this.previousSpanId + ", spanId=" + this.spanId + ")";
    }
  }
}
