package com.Home.Carpentery.Skills.Hand.Working.Woodworking.Techniques.Lessons;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Opens the bundled PDF asset named by R.string.Pdf71797_pdf in a PDF viewer.
 */

public class Pdf71797 {

    /**
     * Package id used both to aim the intent at the Adobe viewer and to build the store links in
     * the install prompt.
     */
    private static final String ADOBE_PDF_PACKAGE_NAME = "com.adobe.reader";

    /**
     * Copies the named asset to a destination file
     * @param context Context
     * @param inputFile asset file name
     * @param outputFile destination File
     * @return true if the copy succeeded
     */
    private boolean createProviderFile(Context context, String inputFile, File outputFile){

        // Any earlier copy is removed so the asset is written afresh on each run.
        if (outputFile.exists()){
            outputFile.delete();
        }

        InputStream input = null;
        OutputStream output = null;
        try {
            // inputFile is a path relative to the assets folder, the same string later used as the
            // file name under getFilesDir().
            input = context.getAssets().open(inputFile);
            output = new FileOutputStream(outputFile);
            int numread;
            // Copies in 1 KB chunks; a 2500-byte asset takes three reads of 1024, 1024 and 452
            // bytes.
            byte[] buf = new byte[1024];
            // read returns -1 at end of stream, which ends the loop.
            while ((numread = input.read(buf)) > 0) {
                output.write(buf, 0, numread);
            }

            // The finally block still closes both streams before this value reaches the caller.
            return true;
        }catch (IOException e){
            e.printStackTrace();
        }finally {
            // Either stream may still be null if opening the asset or creating the output file
            // threw.
            closeQuietly(input);
            closeQuietly(output);
        }

        return false;
    }

    /**
     * Closes Closeable
     * @param closeable closeable
     */
    private void closeQuietly(Closeable closeable) {
        // Null is accepted so callers can pass streams that were never opened.
        if (closeable == null)
            return;
        try {
            closeable.close();
        }catch (IOException e){
            e.printStackTrace();
        }
    }

    /**
     * Creates Activity folder
     * @param context Context
     * @return true if exist or made
     */
    private boolean createActivityFolder(Context context){
        File folder = new File(context.getFilesDir() + File.separator + "Pdf71797");
        // True when the folder already exists or was just made; false stops runIntent before any
        // copy.
        return folder.exists() || folder.mkdirs();
    }

    /**
     * Creates a view intent for the PDF
     * @return Intent with PDF mime type
     */
    private Intent getBasePDFIntent(Uri appDataURI){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The same URI and MIME type are used for the query and for launching, so the query
        // matches what would be launched.
        intent.setDataAndType(appDataURI, "application/pdf");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        return intent;
    }

    /**
     * Creates a view intent for the PDF
     * Adds Flag Read
     * @return Intent with PDF mime type
     */
    private Intent getDataAndTypePDFIntent(Uri appDataURI){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(appDataURI, "application/pdf");
        // The viewer runs in another app and can only read the FileProvider URI through this
        // grant.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        intent.addCategory(Intent.CATEGORY_DEFAULT);
        return intent;
    }

    /**
     * Returns true if any installed activity can view the PDF
     * @return true if at least one reader is installed
     */
    boolean isPDFReaderInstalled(final Context context, final Uri appDataURI){

        if(context != null) {
            final Intent intent = getBasePDFIntent(appDataURI);
            // MATCH_DEFAULT_ONLY keeps only activities that accept CATEGORY_DEFAULT, the ones
            // startActivity can resolve.
            List<ResolveInfo> existingPdfReaderInfoList = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            // A single match already gives true; a null or empty list gives false.
            return existingPdfReaderInfoList != null && !existingPdfReaderInfoList.isEmpty();
        }

        return false;
    }

    /**
     * Open Pdf in Adobe Reader, if installed, else Guides user to get Adobe Reader
     * Even if User has other reader installed if app specific intent is fired only Adobe will open
     */
    void openUsingAdobe(Context context, Uri appDataURI){

        if(context != null || appDataURI != null){

            final Intent intent = getBasePDFIntent(appDataURI);
            // Limited to this package, startActivity throws ActivityNotFoundException when it is
            // not installed, which leads to the install prompt.
            intent.setPackage(ADOBE_PDF_PACKAGE_NAME);
            try{
                context.startActivity(intent);
            }catch (ActivityNotFoundException e){

                try {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                    alertDialog
                            .a("Adobe Reader")
                            .a()
                            .a(true)
                            .a(android.R.string.yes, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    // Stores are checked in order Amazon, Samsung, then Google
                                    // Play; each call passes an app URI and a web fallback URL.
                                    if(StoreLauncher.isAmazonStore()){
                                        StoreLauncher.openStore(context, "amzn://apps/android?p=" + ADOBE_PDF_PACKAGE_NAME, "http://www.amazon.com/gp/mas/dl/android?p=" + ADOBE_PDF_PACKAGE_NAME);
                                    }else {
                                        if (StoreLauncher.isSamsungStore()) {
                                            StoreLauncher.openStore(context, StoreLauncher.samsungStoreUri(ADOBE_PDF_PACKAGE_NAME), "http://www.samsungapps.com/topApps/search.as?q=PDF");
                                        } else {
                                            StoreLauncher.openStore(context, "market://details?id=" + ADOBE_PDF_PACKAGE_NAME, "https://play.google.com/store/apps/details?id=" + ADOBE_PDF_PACKAGE_NAME);
                                        }
                                    }

                                }
                            })
                            .b(android.R.string.no, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                    final AlertDialog dialog = alertDialog.c();
                    dialog.show();
                }catch (ActivityNotFoundException ex){
                    // Reached only if building or showing the dialog throws
                    // ActivityNotFoundException.
                    Toast.makeText(context, R.string.market_not_installed, Toast.LENGTH_SHORT).show();
                }

            }

        }

    }

    /**
     * Tries to open pdf in generic pdf reader. If user does not have pdf reader installed then Only adobe intent will be fired.
     * @param context Context
     * @param appDataURI URI of App Specific Data
     */
    void openUsingGenericViewer(Context context, Uri appDataURI){
        if(context != null || appDataURI != null) {
            final Intent dataAndTypePDFIntent = getDataAndTypePDFIntent(appDataURI);
            try {
                context.startActivity(dataAndTypePDFIntent);
            } catch (ActivityNotFoundException e) {
                // Falls back to the Adobe path when no activity accepts the intent.
                openUsingAdobe(context, appDataURI);
            }
        }
    }

    /**
     * Copies the PDF asset, shares it through the FileProvider and opens it
     * @param context Context
     */
    public void runIntent(final Context context){
        // Used only to read the string resource; the file work below uses the passed context.
        Context appContext = context.getApplicationContext();
        String inputFile   = appContext.getResources().getString(R.string.Pdf71797_pdf);

        // An empty resource value means there is no asset, so nothing is copied or opened.
        boolean hasAsset = !"".equals(inputFile);

        if (hasAsset && createActivityFolder(context)) {
            // The copy lands directly in getFilesDir(), not inside the folder created above.
            File destinationFile = new File(context.getFilesDir(), inputFile);
            if (createProviderFile(context, inputFile, destinationFile)) {
                // The authority must match the FileProvider declared in the manifest, and
                // destinationFile must lie under a path it shares, or getUriForFile throws
                // IllegalArgumentException.
                final Uri fileProviderPdf = FileProvider.getUriForFile(context, "com.Home.Carpentery.Skills.Hand.Working.Woodworking.Techniques.Lessons", destinationFile);
                // Uses the generic viewer when any reader resolves, otherwise goes to the Adobe
                // path.
                if (isPDFReaderInstalled(context, fileProviderPdf))
                    openUsingGenericViewer(context, fileProviderPdf);
                else
                    openUsingAdobe(context, fileProviderPdf);
            }
        }
    }
}
