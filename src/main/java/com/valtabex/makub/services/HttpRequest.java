/*
 * Sends POST requests and returns the raw response body as a string. Request and RequestFormatJson
 * choose a transport by URL prefix: "https" URLs go through HttpsURLConnection and other "http"
 * URLs through Apache DefaultHttpClient. Any other prefix yields an empty string, and any method
 * other than POST yields null. httpUploadOneFile posts a multipart file through a client from
 * getNewHttpClient, which builds its HTTPS scheme around one certificate read from the app's
 * assets. Failures mostly return null, or a marker string in two cases, instead of throwing; only
 * httpUploadOneFile declares checked exceptions.
 */
package com.valtabex.makub.services;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.valtabex.makub.services.response.model.M_Result;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.apache.log4j.Logger;

/**
 * Each request method builds its own connection or client per call. The only instance state
 * written is CODE.
 */
public class HttpRequest {
	/**
	 * Request and RequestFormatJson compare the method against these with equals. Only POST sends
	 * anything there, and POSTFILE is not compared in those methods.
	 */
	public static String GET = "GET";
	public static String POST = "POST";
	public static String POSTFILE = "POSTFILE";


	/**
	 * Only httpsQueryFormatJson writes this, once a status is received. It keeps its previous
	 * value, 0 on a new object, when that call fails earlier or when another path is used.
	 */
	int CODE;

	String TAGREQUEST = "HttpRequest : Request";
	String TAGRESPONSE = "HttpRequest : Response";
	public static String U = "";
	public static String P = "";
	/**
	 * getNewHttpClient sets this on every call from URLRequest.root_type. Because it is static, it
	 * holds whatever the most recent call picked.
	 */
	private static String makub_cert;
	public String Request(Context mContext, String url, HttpParameter dataValue, String method) {
		String response = null;
		if (method.equals(POST)) {
			// Http type
			if(url.indexOf("https") == 0 ){
				response = httpsQuery(mContext, url, dataValue);
			} else if(url.indexOf("http") == 0){
				response = httpQuery(url, dataValue);
			} else {
				response = "";
			}
		}
		else if (method.equals(GET)) {

		}
		return response;
	}

	/**
	 * Dispatches by scheme the same way as Request, but sends data as a raw JSON body. Only the
	 * https path applies mHttpHeader and the SSLConfig_Old socket factory; the http path ignores
	 * mHttpHeader.
	 */
	public String RequestFormatJson(Context mContext, String url, String method, String data, HttpHeader mHttpHeader) {
		String response = null;
		if (method.equals(POST)) {

			if(url.indexOf("https") == 0 ){
				writeLog.LogE("RequestFormatJson","https");
				response = httpsQueryFormatJson(mContext, url, data, mHttpHeader);
			} else if(url.indexOf("http") == 0){
				writeLog.LogE("RequestFormatJson","http");
				response = httpQueryFormatJson(url, data);
			} else {
				response = "";
			}
		}
		else if (method.equals(GET)) {

		}
		return response;
	}

	/**
	 * Http URL Request
	 */
	private String httpQuery(String urlPost, HttpParameter dataValue) {
		// Posts dataValue as a UTF-8 URL-encoded form through a new DefaultHttpClient. The status
		// code is not inspected, so an error page's body comes back like any other. Any exception
		// in the try returns null.
		String buffer = null;
		try {
			// A null dataValue is replaced with a new HttpParameter, so getParamSet and
			// getParamAsQuery below can still be called on it.
			if (dataValue == null) {
				dataValue = new HttpParameter();
			}

			HttpPost httppost = new HttpPost(urlPost);
			httppost.setEntity(new UrlEncodedFormEntity(dataValue.getParamSet(), HTTP.UTF_8));
			String requestParam = dataValue.getParamAsQuery();

			writeLog.LogI(TAGREQUEST, urlPost + " : "
					+ requestParam);

			HttpClient httpclient = new DefaultHttpClient();
			HttpResponse response = httpclient.execute(httppost);

			buffer =  EntityUtils.toString(response.getEntity());

			writeLog.LogI(TAGRESPONSE, buffer);
		} catch (Exception e) {
			buffer = null;
		}
		return buffer;
	}

	/**
	 * Http URL Request
	 */
	private String httpQueryFormatJson(String urlPost, String data) {
		// Posts data as a UTF-8 string entity with JSON Accept and Content-type headers through a
		// new DefaultHttpClient. It returns the body for any status and null on any exception.
		String buffer = null;
		try {
			HttpPost httppost = new HttpPost(urlPost);
			StringEntity se = new StringEntity(data, HTTP.UTF_8);

			httppost.setEntity(se);
			httppost.setHeader("Accept", "application/json");
			httppost.setHeader("Content-type", "application/json; charset=utf-8");



			writeLog.LogI(TAGREQUEST, urlPost + " : "
					+ data);

			HttpClient httpclient = new DefaultHttpClient();
			HttpResponse response = httpclient.execute(httppost);

			buffer = EntityUtils.toString(response.getEntity());

			writeLog.LogI(TAGRESPONSE, buffer);
		} catch (Exception e) {
			buffer = null;
		}
		return buffer;
	}


	/**
	 * Https URL Request
	 */
	@SuppressLint("TrulyRandom")
	private String httpsQuery(Context context ,String urlPost, HttpParameter dataValue) {
		// Writes the text from getParamAsQuery as the body, with a JSON Content-Type, and returns
		// the response lines concatenated. No custom socket factory is set here, so the platform's
		// default trust store checks the server.
		URL url;
		String httpResponse = "";
		HttpsURLConnection secureConn = null;
		BufferedWriter buffWriter = null;
		BufferedReader buffReader;
		String lineString;

		try {


			url = new URL(urlPost);
			secureConn = (HttpsURLConnection) url.openConnection();
			// Delegates to the platform's default verifier, so hostname checking matches an
			// unmodified connection.
			HostnameVerifier hv = new HostnameVerifier() {
				public boolean verify(String hostname, SSLSession session) {
					return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
				}
			};
			secureConn.setHostnameVerifier(hv);


			// Times are in milliseconds: 100 s to read and 15 s to connect.
			secureConn.setReadTimeout(100000);
			secureConn.setConnectTimeout(15000);

			secureConn.setRequestMethod("POST");
			secureConn.setDoInput(true);
			secureConn.setDoOutput(true);

			secureConn.setRequestProperty(
					"Content-Type", "application/json;charset=utf-8");

			if (dataValue == null) {
				dataValue = new HttpParameter();
			}

			String requestParam = dataValue.getParamAsQuery();

			writeLog.LogI(TAGREQUEST, urlPost + " : "
					+ requestParam);

			buffWriter = new BufferedWriter(new OutputStreamWriter(
					secureConn.getOutputStream(), HTTP.UTF_8));
			buffWriter.write(requestParam);
			// getOutputStream has already opened the connection, so the connect() call that
			// follows is ignored.
			buffWriter.close();
			secureConn.connect();

			// The status is only logged. For a status of 400 or more, getInputStream below throws,
			// so the generic catch returns null.
			writeLog.LogE("STATUS",String.valueOf(secureConn.getResponseCode()));

			buffReader = new BufferedReader(new InputStreamReader(
					secureConn.getInputStream()));
			// readLine drops line breaks, so a multi-line body is joined with no separators; for
			// example "{\n}" becomes "{}".
			while ((lineString = buffReader.readLine()) != null) {
				httpResponse += lineString;
			}

			writeLog.LogI(TAGRESPONSE, httpResponse);

			buffReader.close();
			secureConn.disconnect();

		} catch( ConnectException cx){
			// Only a refused connection returns this marker. A connect or read timeout throws
			// SocketTimeoutException instead, which is not a ConnectException, so it falls to the
			// generic catch and returns null.
			httpResponse = "M000005";
		}catch (Exception e) {
			writeLog.LogE("HttpsRequest", e.getMessage());
			e.printStackTrace();
			httpResponse = null;
		}finally {
			if (secureConn != null)
				secureConn.disconnect();
			// On the normal path the writer is already closed, and closing a BufferedWriter again
			// has no effect.
			if (buffWriter != null) {
				try {
					buffWriter.close();
				} catch (IOException ioEx) {
					ioEx.printStackTrace();
				}

			}
		}
		return httpResponse;
	}


	/**
	 * Https URL Request
	 */
	private String httpsQueryFormatJson(Context context, String urlPost, String data, HttpHeader mHttpHeader) {
		// Sends data as the body, using the socket factory from
		// SSLConfig_Old.getSSLConfig(context), and returns the joined response lines. A
		// SocketTimeoutException returns a marker string. Any other exception returns null,
		// including a null mHttpHeader or a failure in getSSLConfig.
		URL url;
		String httpResponse = "";

		HttpsURLConnection secureConn = null;
		BufferedWriter buffWriter = null;
		BufferedReader buffReader;
		String lineString;

		try {
			url = new URL(urlPost);
			secureConn = (HttpsURLConnection) url.openConnection();
			HostnameVerifier hv = new HostnameVerifier() {
				public boolean verify(String hostname, SSLSession session) {
					return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
				}
			};

			secureConn.setHostnameVerifier(hv);
			secureConn.setSSLSocketFactory(SSLConfig_Old.getSSLConfig(context).getSocketFactory());

			secureConn.setReadTimeout(100000);
			secureConn.setConnectTimeout(15000);

			secureConn.setRequestMethod("POST");
			secureConn.setDoInput(true);
			secureConn.setDoOutput(true);

			secureConn.setRequestProperty(
					"Content-Type", "application/json");

			// These headers are set after Content-Type, so a pair with the field name Content-Type
			// overwrites that default, because setRequestProperty replaces the value.
			if (mHttpHeader.getmHeaders().size() > 0) {
				for (int i = 0; i < mHttpHeader.getmHeaders().size(); i++) {
					secureConn.setRequestProperty(mHttpHeader.getmHeaders().get(i).getField(),
							mHttpHeader.getmHeaders().get(i).getNewValue());
				}
			}


			String requestParam = data;

			writeLog.LogI(TAGREQUEST, urlPost + " : "
					+ requestParam);

			buffWriter = new BufferedWriter(new OutputStreamWriter(
					secureConn.getOutputStream(), HTTP.UTF_8));
			buffWriter.write(requestParam);
			buffWriter.close();
			secureConn.connect();
			// Stored before the body is read, so CODE holds the status even when getInputStream
			// then throws for a status of 400 or more.
			CODE = secureConn.getResponseCode();

			writeLog.LogE("STATUS",String.valueOf(secureConn.getResponseCode()));

			buffReader = new BufferedReader(new InputStreamReader(
					secureConn.getInputStream()));
			// Lines are joined with no separators, as in httpsQuery.
			while ((lineString = buffReader.readLine()) != null) {
				httpResponse += lineString;
			}


			Logger log = Logger.getLogger("HttpRequest");
			log.info(urlPost);
			log.info(httpResponse);

			buffReader.close();
			secureConn.disconnect();

		} catch (SocketTimeoutException e){
			// Returns the marker at once; the finally block below still runs before the return
			// takes effect.
			writeLog.LogE("HttpRequest", "SocketTimeoutException");
			M_Result mResult = new M_Result();
			mResult.result_code = "Time Out";
			mResult.result_desc = "";
			httpResponse = "M000035";
			return httpResponse;
		} catch (Exception e) {
			e.printStackTrace();
			httpResponse = null;
		}finally {
			if (secureConn != null)
				secureConn.disconnect();
			if (buffWriter != null) {
				try {
					buffWriter.close();
				} catch (IOException ioEx) {
					ioEx.printStackTrace();
				}

			}
		}
		return httpResponse;
	}

	/**
	 * Uploads one file as the multipart part "file_content", always labelled image/jpg, and adds
	 * each header pair from mHttpHeader. It returns the response lines joined with no separators.
	 * A null filepath sends a multipart body with no file part. I/O errors reach the caller as
	 * IOException or ClientProtocolException.
	 */
	public String httpUploadOneFile(Context context, String url, HttpHeader mHttpHeader, String filepath) throws ClientProtocolException, IOException {
		HttpPost httppost = new HttpPost(url);
		HttpClient httpClient = getNewHttpClient(context);

		MultipartEntity mpEntity = new MultipartEntity(
				HttpMultipartMode.BROWSER_COMPATIBLE);
		if (filepath != null) {
			// upload under the file's own name
			String[] filename = filepath.split("/");
			File f = new File(filepath);
			// The file is not opened here. FileBody reads it while execute writes the entity, so a
			// missing file fails at that point.
			FileBody filebodys = new FileBody(f, filename[filename.length - 1],"image/jpg", "");
			mpEntity.addPart("file_content", filebodys);
			writeLog.LogI(TAGREQUEST, filepath);
		}

		if (mHttpHeader.getmHeaders().size() > 0) {
			for (int i = 0; i < mHttpHeader.getmHeaders().size(); i++) {
				httppost.addHeader(mHttpHeader.getmHeaders().get(i).getField(),
						mHttpHeader.getmHeaders().get(i).getNewValue());
			}
		}
		httppost.setEntity(mpEntity);

		StringBuilder responseText = new StringBuilder();
		try {
			HttpResponse response = httpClient.execute(httppost);


			BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent(), "UTF-8"));
			try {
				String sResponse;
				while ((sResponse = reader.readLine()) != null) {
					responseText = responseText.append(sResponse);
				}
			} finally {
				reader.close();
			}
		} finally {
			// Runs even when execute or reading throws, so the per-call client's connections are
			// also released on failure.
			httpClient.getConnectionManager().shutdown();
		}

		// toString never returns null, so an empty response comes back as "" and not null.
		if(responseText.toString() != null) {
			writeLog.LogI(TAGRESPONSE, responseText.toString());
			return responseText.toString();
		} else {
			return null;
		}
	}



	/**
	 * check json formatted.
	 */
	public static boolean isJSONformatted(String strJSON) {
		// Only the first and last characters are checked, not full JSON syntax. "{x}" passes,
		// while " {}" with a leading space and "{]" fail. null and "" return false.
		if (TextUtils.isEmpty(strJSON)) {
			return false;
		} else {
			if ((strJSON.startsWith("{") && strJSON.endsWith("}")) || (strJSON.startsWith("[") && strJSON.endsWith("]")))
				return true;
			else
				return false;
		}
	}

	/**
	 * The HTTPS scheme gets a MySSLSocketFactory built over a key store holding one X.509
	 * certificate from assets, with http on port 80 and https on 443. Both share a
	 * ThreadSafeClientConnManager with HTTP/1.1 and UTF-8 charset. Any failure returns a plain
	 * DefaultHttpClient; this includes a missing asset, a certificate that fails to parse, or a
	 * null root_type.
	 */
	public static HttpClient getNewHttpClient(Context context) {
		try {

			CertificateFactory cf = CertificateFactory.getInstance("X.509");
			// The comparison is case-sensitive, so "uat" selects makub.crt.
			if(URLRequest.root_type.equals("UAT")) {
				makub_cert = "makub_uat.crt";
			} else {
				makub_cert = "makub.crt";
			}
			InputStream caInput = new BufferedInputStream(context.getAssets().open(makub_cert));

			Certificate ca;
			try {
				ca = cf.generateCertificate(caInput);
			} finally {
				// Closed in finally, so the asset stream is released even when parsing fails.
				caInput.close();
			}

			String keyStoreType = KeyStore.getDefaultType();
			KeyStore keyStore = KeyStore.getInstance(keyStoreType);
			// Loading with null creates an empty key store. This must happen before
			// setCertificateEntry, or that call throws KeyStoreException.
			keyStore.load(null, null);
			keyStore.setCertificateEntry("ca", ca);


			SSLSocketFactory sf = new MySSLSocketFactory(keyStore);
			// The browser-compatible verifier lets a wildcard cover more than one level; for
			// example "*.a.com" matches "x.y.a.com".
			sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);

			HttpParams params = new BasicHttpParams();
			HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
			HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);



			SchemeRegistry registry = new SchemeRegistry();
			registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
			registry.register(new Scheme("https", sf, 443));

			ClientConnectionManager ccm = new ThreadSafeClientConnManager(params, registry);

			return new DefaultHttpClient(ccm, params);
		} catch (Exception e) {
			return new DefaultHttpClient();
		}
	}



}
