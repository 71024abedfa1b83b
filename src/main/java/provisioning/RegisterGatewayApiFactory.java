/*
 * Builds a RegisterGatewayApi bound to the given base URL.
 */
package provisioning;

public interface RegisterGatewayApiFactory {

    RegisterGatewayApi createGatewayApi(String baseUrl);
}
