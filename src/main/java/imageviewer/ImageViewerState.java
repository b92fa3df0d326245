/*
 * Holds the seven values an image viewer is set up with and compares them by value. equals,
 * hashCode and toString all go through the fields in constructor order: uri, title, description,
 * logo, toolbarColor, statusBarColor, authorizationToken. Any field may be null, and each method
 * handles a null field without dereferencing it.
 */
package imageviewer;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import strings.StringBuilderFactory;

public final class ImageViewerState
{
    public final String authorizationToken;
    public final String description;
    public final Uri logo;
    public final String title;
    public final String uri;
    public final Integer statusBarColor;
    public final Integer toolbarColor;

    /**
     * Stores the arguments as given, with no checks. The parameter order differs from the order
     * the fields are declared in, so callers pass toolbarColor before statusBarColor.
     */
    public ImageViewerState( final String uri, final String title, final String description, final Uri logo, final Integer toolbarColor, final Integer statusBarColor, final String authorizationToken )
    {
        this.uri = uri;
        this.title = title;
        this.description = description;
        this.logo = logo;
        this.toolbarColor = toolbarColor;
        this.statusBarColor = statusBarColor;
        this.authorizationToken = authorizationToken;
    }
    
    @Override
    public final boolean equals( final Object o ) {
        if ( this == o ) {
            return true;
        }
        if ( !( o instanceof ImageViewerState ) ) {
            return false;
        }
        final ImageViewerState imageViewerState = ( ImageViewerState )o;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so two states
        // match only when all seven fields match.
        return Intrinsics.areEqual( this.uri, imageViewerState.uri ) && Intrinsics.areEqual( this.title, imageViewerState.title ) && Intrinsics.areEqual( this.description, imageViewerState.description ) && Intrinsics.areEqual( this.logo, imageViewerState.logo ) && Intrinsics.areEqual( this.toolbarColor, imageViewerState.toolbarColor ) && Intrinsics.areEqual( this.statusBarColor, imageViewerState.statusBarColor ) && Intrinsics.areEqual( this.authorizationToken, imageViewerState.authorizationToken );
    }
    
    @Override
    public final int hashCode() {
        // tokenHash starts at 0, so a null authorizationToken adds nothing and needs no else
        // branch.
        int tokenHash = 0;
        final String uri = this.uri;
        int hashCode;
        if ( uri == null ) {
            hashCode = 0;
        }
        else {
            hashCode = uri.hashCode();
        }
        // The uri hash is multiplied by 31 here. With the nested multiplications below, the result
        // is uri*31^6 + title*31^5 + ... + statusBarColor*31 + tokenHash, where null fields count
        // as 0 and int overflow wraps.
        int hashCode2 = 31 * hashCode;
        final String title = this.title;
        int hashCode3;
        if ( title == null ) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = title.hashCode();
        }
        final String description = this.description;
        int hashCode4;
        if ( description == null ) {
            hashCode4 = 0;
        }
        else {
            hashCode4 = description.hashCode();
        }
        final Uri logo = this.logo;
        int hashCode5;
        if ( logo == null ) {
            hashCode5 = 0;
        }
        else {
            hashCode5 = logo.hashCode();
        }
        final Integer toolbarColor = this.toolbarColor;
        int toolbarHash;
        if ( toolbarColor == null ) {
            toolbarHash = 0;
        }
        else {
            toolbarHash = toolbarColor.hashCode();
        }
        final Integer statusBarColor = this.statusBarColor;
        int hashCode6;
        if ( statusBarColor == null ) {
            hashCode6 = 0;
        }
        else {
            hashCode6 = statusBarColor.hashCode();
        }
        final String authorizationToken = this.authorizationToken;
        if ( authorizationToken != null ) {
            tokenHash = authorizationToken.hashCode();
        }
        // For example, statusBarColor 5 with every other field null gives 31*5 = 155.
        // RenderingBuilder's default state hashes to 0, because the hash of an empty title is 0.
        return 31 * ( 31 * ( 31 * ( 31 * ( 31 * ( hashCode2 + hashCode3 ) + hashCode4 ) + hashCode5 ) + toolbarHash ) + hashCode6 ) + tokenHash;
    }
    
    @Override
    public final String toString() {
        // StringBuilder.append prints a null field as the text null.
        final StringBuilder sb = new StringBuilder( "ImageViewerState(uri=" );
        sb.append( this.uri );
        sb.append( ", title=" );
        sb.append( this.title );
        sb.append( ", description=" );
        sb.append( this.description );
        sb.append( ", logo=" );
        sb.append( this.logo );
        sb.append( ", toolbarColor=" );
        sb.append( this.toolbarColor );
        sb.append( ", statusBarColor=" );
        sb.append( this.statusBarColor );
        sb.append( ", authorizationToken=" );
        return StringBuilderFactory.appendAndClose( sb, this.authorizationToken, ')' );
    }
}
