// Stand-in for the Douyin open SDK's base request type (the SDK names it BaseReq; the code imports it
// from this package), which no registry serves. The app receives it through IntentHandler.handleRequest
// and reads nothing from it.
package model;

public abstract class BaseReq {
}
