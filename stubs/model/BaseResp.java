// Stand-in for the Douyin open SDK's base response type (the SDK names it BaseResp; the code imports it
// from this package), which no registry serves. Each answer says by getType() which request it answers
// (2: authorization, see Authorization.Response).
package model;

public abstract class BaseResp {

    public abstract int getType();
}
